package go.tv.hadi.model.entity;

import android.content.Context;
import android.text.TextUtils;

import com.zennenix.sdk.core.support.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * An inbox message. It is passed to the message screen as a Serializable extra.
 */
public class Inbox extends BaseEntity {

    public int inboxMessageId;
    public int index;
    public String title;
    public String description;
    public String image;
    public String url;
    public String date;
    public boolean isRead;

    /**
     * The server sends the date in UTC; it is shown in the device's time zone. An empty or
     * malformed date gives "".
     */
    public String getDateStr(Context context) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return DateUtils.formatDateTime(context, format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getInboxMessageId() {
        return inboxMessageId;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
