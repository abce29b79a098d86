/*
 * Application subclass that stores itself in a static field for getContext, initialises database,
 * networking, swipe-back and analytics libraries in onCreate, and supplies storage paths and a
 * clipboard helper. getContext and the static getAlbumDir depend on onCreate having run, since the
 * field is set there.
 */
package elf.wallpaper.animation;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;
import com.zero.magicshow.common.utils.MagicParams;

import elf.wallpaper.animation.ad.AdConfig;
import elf.wallpaper.animation.util.RxHttpManager;
import elf.wallpaper.animation.util.SQLdm;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the initialisers below, so getContext is usable from this point on.
        context = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        new SQLdm().openDatabase(this);
        MagicParams.context = this;
        // Only the Umeng pre-initialisation step runs here, with AdConfig.UmengId and the channel
        // string resource.
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    public static String getAlbumDir() {
        // Lives in internal app storage. The folder is created on first request, and the mkdirs
        // result is not checked.
        String path = context.getFilesDir() + "/album/";
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        return path;
    }

    public String getImgPath() {
        // Public Pictures directory plus a folder named after the app, and the createFolder result
        // is only printed. The video and download paths follow the same pattern.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getSystemScreenshotPath(int type) {
        String dcimDir;
        // Type 1 picks DCIM/Screenshots, and any other value picks Pictures/Screenshots.
        if (type == 1) {
            dcimDir = Environment.DIRECTORY_DCIM;
        } else {
            dcimDir = Environment.DIRECTORY_PICTURES;
        }
        String path = Environment.getExternalStoragePublicDirectory(dcimDir).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + path);
        FileUtils.createFolder(path);
        return path;
    }

    public String getAudioPath() {
        // This and the wallpaper path are app-specific external folders with a trailing slash,
        // unlike the public paths above.
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    public String getWallPagerPath() {
        return getExternalFilesDir("wallpager").getPath() + "/";
    }

    public void copyText(String text) {
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only the clip's label, and the toast confirms the copy.
        ClipData clipData = ClipData.newPlainText("xdj.nmirkl.zbhkh", text);
        cbm.setPrimaryClip(clipData);
        Toast.makeText(App.getContext(), "复制成功~", Toast.LENGTH_SHORT).show();
    }

    public String getCacheTempPath() {
        String path = getCachePath() + "/temp";
        FileUtils.createFolder(path);
        return path;
    }

    public String getCachePath() {
        File externalCacheDir = getExternalCacheDir();
        // Falls back to the internal cache when the external cache is null or missing on disk.
        if (externalCacheDir==null||!externalCacheDir.exists()) {
            return getCacheDir().getAbsolutePath();
        }else {
            return externalCacheDir.getAbsolutePath();
        }
    }
}
