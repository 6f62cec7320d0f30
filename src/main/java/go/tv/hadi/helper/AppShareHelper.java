/*
 * Builds a localized share message for a user and hands it to the system share chooser, either as
 * plain text or with a rendered image card. Each static share method creates a one-off instance
 * whose constructor picks the message text. shareImage then inflates a card layout, loads the
 * avatar with Picasso and draws the laid-out card into a bitmap. It writes that bitmap as PNG to a
 * file and sends it with the text. shareArrival skips the card and sends text only.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import go.tv.hadi.R;
import com.zennenix.sdk.core.support.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class AppShareHelper {

    private Context context;
    private String userName;
    private String avatarUrl;
    private String shareText;
    private int highScore;

    /**
     * Chooses the winner text when isWinner is true, otherwise the high-score text that includes
     * highScore; unlike the other entry points, this path does not relax the VM policy.
     */
    public static void share(Context context, String userName, String avatarUrl, int highScore, boolean isWinner) {
        new AppShareHelper(context, userName, avatarUrl, highScore, isWinner).shareImage();
    }

    public static void share(Context context, String userName, String avatarUrl) {
        // Passing null share text makes the constructor fall back to the generic share text
        // formatted with the user name.
        new AppShareHelper(context, userName, avatarUrl, null).shareImage();
    }

    public static void shareArrival(Context context, String arrivals) {
        // Name and avatar are null here; an empty arrivals value falls back to the generic text,
        // formatted with a null name.
        new AppShareHelper(context, null, null, arrivals).shareText();
    }

    private AppShareHelper(Context context, String userName, String avatarUrl, int highScore, boolean isWinner) {
        this.context = context;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.highScore = highScore;

        if (isWinner) {
            this.shareText = buildWinnerText();
        } else {
            this.shareText = buildHighScoreText();
        }
    }

    private AppShareHelper(Context context, String userName, String avatarUrl, String shareText) {
        this.context = context;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        if (!TextUtils.isEmpty(shareText)) {
            this.shareText = buildArrivalsText(shareText);
        } else {
            this.shareText = buildShareText();
        }

        // Installs a VmPolicy with no detections, so handing a file URI to another app through the
        // pre-Android N branch of shareImage is not flagged.
        relaxVmPolicy();
    }

    private String buildHighScoreText() {
        return context.getString(R.string.share_high_score_body_text, highScore, userName);
    }

    private String buildWinnerText() {
        return context.getString(R.string.share_winner_body_text, userName);
    }

    private String buildShareText() {
        return context.getString(R.string.share_body_text, userName);
    }

    private String buildArrivalsText(String shareText) {
        return context.getString(R.string.arrivals_share_show, shareText);
    }

    private void shareImage() {
        renderShareView(userName, avatarUrl, new OnShareBitmapReady() {
            @Override
            public void onShareBitmapReady(Bitmap bitmap) {

                String name = shareText;
                try {
                    // Every image share writes to the same fixed file name, so each share
                    // overwrites the previous image.
                    String path = context.getExternalCacheDir() + "hadilive.png";
                    File imageFile = new File(path);
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    // PNG is lossless, so compress ignores the quality value 90.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    imageFile.setReadable(true, true);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Android N on, the file goes out as a FileProvider content URI whose
                    // authority is the package name plus .provider, which must match the provider
                    // declared for the app; older versions pass a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                context, context.getPackageName() + ".provider", imageFile));
                    } else {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, name);
                    intent.setType("image/png");
                    context.startActivity(Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void shareText() {
        // Nothing is shown when the message text is empty.
        if (!TextUtils.isEmpty(shareText)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("text/plain");
            context.startActivity(Intent.createChooser(intent, ""));
        }
    }

    /**
     * Rendering is asynchronous when an avatar URL is given: the bitmap is produced in Picasso's
     * callback once the image loads or fails. Without an avatar it is produced at once. avatarUrl
     * must not be null, because isEmpty is called on it.
     */
    private void renderShareView(String username, String avatarUrl, final OnShareBitmapReady callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the view is never attached and must be measured and laid out
        // by hand before it is drawn.
        final View v = inflater.inflate(R.layout.custom_view_share, null);

        TextView textView = v.findViewById(R.id.tvUsername);
        textView.setText(username);

        final ImageView imageView = v.findViewById(R.id.ivAvatar);
        if (!avatarUrl.isEmpty()) {
            int imageSize = context.getResources().getDimensionPixelSize(R.dimen.share_avatar_size);

            Picasso.get()
                    .load(avatarUrl)
                    .placeholder(R.drawable.img_default_avatar)
                    .error(R.drawable.img_default_avatar)
                    .resize(imageSize, imageSize)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // UNSPECIFIED specs let the card take its own wrap size, and that
                            // measured size becomes the size of the bitmap the view is drawn into.
                            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                            Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            Canvas c = new Canvas(b);
                            v.draw(c);

                            if (callback != null) {
                                callback.onShareBitmapReady(b);
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // The error drawable is already set, so the card is still rendered.
                            onSuccess();
                        }
                    });
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(),
                    v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);

            if (callback != null) {
                callback.onShareBitmapReady(b);
            }
        }
    }

    private void relaxVmPolicy() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Receives the finished card bitmap, either from Picasso's callback or synchronously from
     * renderShareView when there is no avatar.
     */
    public interface OnShareBitmapReady {
        void onShareBitmapReady(Bitmap bitmap);
    }
}
