/*
 * Maps gender constants to the Turkish strings the API uses and to entries of the profile gender
 * string array.
 */
package go.tv.hadi.model.constant;

import android.content.Context;

import go.tv.hadi.R;

/**
 * Gender types from api raw EN - TR relation table
 *
 * UNKNOWN = "Belirtmek İstemiyorum"
 * MALE = "Erkek"
 * FEMALE = "Kadın"
 *
 */
public enum GenderType {

    MALE("Erkek"),
    FEMALE("Kadın"),
    UNKNOWN("Belirtmek İstemiyorum");

    public String mApiValue;

    GenderType(String apiValue) {
        mApiValue = apiValue;
    }

    /**
     * Picks from the profile_gender_values resource array by fixed index: MALE reads index 1,
     * FEMALE index 2, and UNKNOWN or null index 0, so that array must keep this order and hold at
     * least three items.
     */
    public static String getSerilaziableString(Context context, GenderType type) {
        if (MALE == type) {
            return context.getResources().getStringArray(R.array.profile_gender_values)[1];
        } else if (FEMALE == type) {
            return context.getResources().getStringArray(R.array.profile_gender_values)[2];
        } else {
            return context.getResources().getStringArray(R.array.profile_gender_values)[0];
        }
    }

    public static GenderType valueof(String apiValue) {
        for (GenderType item : GenderType.values()) {
            if (item.getApiValue().equals(apiValue)) {
                return item;
            }
        }

        return MALE;
    }

    public String getApiValue() {
        return mApiValue;
    }
}
