/*
 * Entry gate that shows the privacy dialog. Agreeing opens SplashActivity, and declining only
 * closes this screen. When showPrivacy returns false, it goes straight to the splash.
 */
package elf.wallpaper.animation.activity;

import android.content.Intent;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.base.BaseActivity;
import elf.wallpaper.animation.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected void init() {
        boolean showPrivacy = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onYesClick() {
                startActivity(new Intent(mContext,SplashActivity.class));
                finish();
            }

            @Override
            public void onNoClick() {
                finish();
            }
        });
        // A false result means no dialog was shown, so nothing else would move on from here.
        if(!showPrivacy){
            startActivity(new Intent(this,SplashActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start;
    }
}
