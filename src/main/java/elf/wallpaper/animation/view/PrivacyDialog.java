/*
 * Shows a one-time consent dialog that cannot be cancelled, with tappable links to the privacy
 * policy and the user agreement. showPrivacy returns false and shows nothing once "privacy_agreed"
 * is stored in the "privacy" preferences. Otherwise it builds the message, wires both buttons,
 * shows the dialog and returns true. Only the agree button stores the flag, so after declining the
 * dialog appears again on the next call.
 */
package elf.wallpaper.animation.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import elf.wallpaper.animation.R;
import elf.wallpaper.animation.activity.PrivacyActivity;

public class PrivacyDialog {
    private static final String KEY_AGREED = "privacy_agreed";

    public interface OnClickBottomListener {
        void onYesClick();

        void onNoClick();
    }

    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_privacy);
        // Back press and outside touches cannot close it, so the user has to press one of the
        // buttons.
        dialog.setCancelable(false);

        String appName = activity.getString(R.string.app_name);
        // The message is built in order: a welcome with the app name, the policy link, a
        // connector, the agreement link, then a closing sentence.
        SpannableStringBuilder content = new SpannableStringBuilder("欢迎使用" + appName + "！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读");
        appendLink(activity, content, "《隐私政策》", PrivacyActivity.ShowPolicy);
        content.append("和");
        appendLink(activity, content, "《用户协议》", PrivacyActivity.ShowUserAgreement);
        content.append("，了解我们如何收集、使用和保护您的信息。如您同意，请点击“同意”开始使用我们的服务。");
        TextView tvContent = dialog.findViewById(R.id.tv_privacy_content);
        tvContent.setText(content);
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the tap flash.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);

        dialog.findViewById(R.id.btn_privacy_yes).setOnClickListener(v -> {
            // The flag is saved before the callback runs. apply writes to disk asynchronously.
            sp.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            listener.onYesClick();
        });
        dialog.findViewById(R.id.btn_privacy_no).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onNoClick();
        });
        dialog.show();
        return true;
    }

    private static void appendLink(Activity activity, SpannableStringBuilder builder, String text, int type) {
        // Start is read before appending, so the span covers exactly the new text.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.showRule(activity, type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
