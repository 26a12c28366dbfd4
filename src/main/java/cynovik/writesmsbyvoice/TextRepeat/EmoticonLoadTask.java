/*
 * Shows a "Loading..." progress dialog on the main thread before the task runs and dismisses it in
 * onPostExecute. The background step returns null at once, so the dialog spans only the time from
 * execute to onPostExecute.
 */
package cynovik.writesmsbyvoice.TextRepeat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * The emoticon lists' loading indicator: a progress dialog from the task's start to its end.
 */
public class EmoticonLoadTask extends AsyncTask<String, String, String> {
    private final ProgressDialog progressDialog;

    public EmoticonLoadTask(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        progressDialog.dismiss();
    }
}
