package com.zennenix.sdk.core.support;

import go.tv.hadi.model.constant.DeepLinkType;

public class DeepLinkUtils {
    /**
     * Check given url is match with any deep link
     *
     * @param url any link
     * @return true if it's matching with deep link otherwise false.
     */
    public static boolean isDeepLink(String url) {
        // True as soon as the url starts with any deep link type's API value.
        for (DeepLinkType deepLinkType : DeepLinkType.values()) {
            if (DeepLinkUtils.startsWithHost(deepLinkType.getApiValue(), url)) {
                return true;
            }
        }

        return false;
    }

    public static boolean startsWithHost(String myHost,String url){

        if (url.toLowerCase().startsWith("http://" + myHost.toLowerCase())){
            return true;
        }

        if (url.toLowerCase().startsWith("https://" + myHost.toLowerCase())){
            return true;
        }

        if (url.toLowerCase().startsWith("http://www." + myHost.toLowerCase())){
            return true;
        }

        if (url.toLowerCase().startsWith("https://www." + myHost.toLowerCase())){
            return true;
        }

        if (url.toLowerCase().startsWith("www." + myHost.toLowerCase())){
            return true;
        }

        return false;
    }
}
