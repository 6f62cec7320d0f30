/*
 * Downloads a list of encrypted words from a fixed URL on a background AsyncTask, decrypts each
 * line with Security and hands the list to the App singleton. The constructor starts the load
 * right away, so creating the helper is all a caller has to do. The list is filled on the worker
 * thread in doInBackground and is passed to App only in onPostExecute on the main thread, through
 * onDownloadComplete and applyBadWords.
 */
package go.tv.hadi.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import go.tv.hadi.App;
import go.tv.hadi.utility.Security;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class BadWordsHelper {

    private final String badWordsUrl = "https://cdn.example/docs/badwords_crypted.txt";
    private ArrayList<String> badWords;

    private Context context;

    public BadWordsHelper(Context context) {
        // Relaxes the calling thread's StrictMode policy to permit everything, including disk and
        // network access on that thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        this.context = context;
        badWords = new ArrayList<>();
        // The load runs asynchronously, so badWords stays empty until the task reaches
        // onPostExecute.
        new BadWordsLoader().execute(badWordsUrl);
    }

    private void applyBadWords() {
        // Runs on the main thread after the download attempt ends, whether it succeeded or failed,
        // so App may receive an empty or partly filled list.
        App.getInstance().setBadWords(badWords);
    }

    private class BadWordsLoader extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            return downloadBadWords(params);
        }

        @Override
        protected void onPostExecute(String file_url) {
            onDownloadComplete(file_url);
        }

        protected String downloadBadWords(String... params) {
            HttpURLConnection connection = null;
            BufferedReader reader = null;

            try {
                URL url = new URL(params[0]);

                connection = (HttpURLConnection) url.openConnection();
                // Asks servers and proxies not to answer from a cache, so a changed list on the
                // server is picked up.
                connection.setRequestProperty("cache-control", "no-cache");
                connection.connect();

                InputStream stream = connection.getInputStream();

                StringBuffer buffer = new StringBuffer();
                if (stream == null) {
                    return null;
                }
                reader = new BufferedReader(new InputStreamReader(stream));

                // Clears the list before refilling it, so the lines are not added to entries that
                // are already there.
                if (badWords.size() > 0) badWords.clear();
                String line;
                while ((line = reader.readLine()) != null) {
                    // each line holds one encrypted word
                    String originWord = Security.getInstance(context).decrypt(line);
                    badWords.add(originWord);
                }

                if (buffer.length() == 0) {
                    return null;
                } else {
                    return buffer.toString();
                }
            } catch (IOException e) {
                // A read failure stops the loop early; words added before the failure stay in the
                // list and are still passed to App.
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The result string is not used; only the contents of badWords reach App.
         */
        protected void onDownloadComplete(String ret) {
            super.onPostExecute(ret);

            applyBadWords();
        }
    }
}
