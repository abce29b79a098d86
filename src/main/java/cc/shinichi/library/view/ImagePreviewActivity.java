/*
 * Shows one image, given as a path or URL in the launch Intent, full screen with optional close
 * and save buttons. Saving runs off the main thread. It resolves the image to a local file and
 * reads its MIME type from the header. It then copies the bytes into the app's image folder under
 * a timestamp name and asks the media store to index the copy.
 */
package cc.shinichi.library.view;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.quexin.pickmedialib.MediaUtils;

import cc.shinichi.library.permissions.ToastUtil;
import elf.wallpaper.animation.App;
import elf.wallpaper.animation.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePreviewActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_SHOW_CLOSE = "showClose";
    public static final String EXTRA_SHOW_DOWN = "showDown";

    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sh_layout_preview);
        image = getIntent().getStringExtra(EXTRA_IMAGE);

        ImageView imageView = findViewById(R.id.sh_iv_preview);
        // Target.SIZE_ORIGINAL keeps Glide from downscaling the image to the view's size.
        Glide.with(this).load(image).override(Target.SIZE_ORIGINAL).into(imageView);

        View closeBtn = findViewById(R.id.sh_btn_close);
        // Both buttons default to visible when their extra is absent.
        closeBtn.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, true) ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(v -> finish());

        View downBtn = findViewById(R.id.sh_btn_download);
        downBtn.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_DOWN, true) ? View.VISIBLE : View.GONE);
        // Saving blocks on network and file I/O, so each tap starts a new thread.
        downBtn.setOnClickListener(v -> new Thread(this::download).start());
    }

    //保存到相册：本地文件直接复制，网络图片取 Glide 下载的文件
    private void download() {
        try {
            File source = new File(image);
            // A string that names an existing regular file is copied directly. Anything else goes
            // through Glide, whose get() blocks until the file is cached.
            if (!source.isFile()) {
                source = Glide.with(getApplicationContext()).downloadOnly().load(image).submit().get();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header, so outMimeType is filled without allocating pixels. Null
            // means BitmapFactory cannot read the data, and the error ends in the failure toast.
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outMimeType == null) {
                throw new IllegalStateException("not an image: " + image);
            }
            File target = new File(App.getContext().getImgPath(),
                    System.currentTimeMillis() + "." + options.outMimeType.substring("image/".length()));
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                // Copies in 8 KB chunks so a large file is never held whole in memory.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            MediaUtils.refreshSystemMedia(getApplicationContext(), target.getAbsolutePath());
            ToastUtil.getInstance().showShort(this, "已保存到相册");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().showShort(this, "保存失败");
        }
    }
}
