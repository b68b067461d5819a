/*
 * Downloads an APK from a URL on a background thread into the app's external Downloads directory,
 * shows a tinted progress dialog while it runs, and then starts the system package installer for
 * the saved file. onPreExecute builds and shows the dialog. doInBackground streams bytes to disk
 * and publishes text of the form "percent @done/total", which onProgressUpdate splits into the
 * donut value and the size label. onPostExecute dismisses the dialog and fires the install intent,
 * unless the downloadFailed flag set in the background step says otherwise.
 */
package app.download.apk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ViewUtils;
import app.support.CollectionUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.rediptv.plus.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Execute with the download URL as the first argument; only strings[0] is read.
 */
public class ApkDownloadTask extends AsyncTask<String, String, Void> {
    public Context mContext;

    public String apkName , applicationId;
    public Dialog dialog;
    public int progressUpdateCount;
    /**
     * Set by doInBackground when the URL is malformed or any I/O step throws, and checked by
     * onPostExecute before anything is installed.
     */
    private boolean downloadFailed;

    /**
     * The four color fields hold resource ids, resolved through getColor or getColorStateList when
     * the dialog is built.
     */
    public final int indeterminateTintColor;
    public final int backgroundTintColor;
    public final int textColor;
    public final int accentTextColor;
    public ApkDownloadTask(Context context, String apkName, String applicationId, int indeterminateTintColor , int backgroundTintColor , int textColor , int accentTextColor) {
        Intrinsics.checkNotNullParameter(context, "mContext"); Intrinsics.checkNotNullParameter(apkName, "apkName"); Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        this.mContext = context;
        this.apkName = apkName;
        this.applicationId = applicationId;
        this.indeterminateTintColor = indeterminateTintColor;
        this.backgroundTintColor = backgroundTintColor;
        this.textColor = textColor;
        this.accentTextColor = accentTextColor;
        this.dialog = new Dialog(this.mContext);
    }

    @Override
    public Void doInBackground(String... strings) {
        Intrinsics.checkNotNullParameter(strings, "strings");

        try {
            final URL url = new URL(strings[0]);
            File file= this.mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The target is named by apkName alone, so FileOutputStream truncates any earlier file
            // of that name; onPostExecute rebuilds this same path.
            File outputFile = new File(file, this.apkName);

            try (InputStream inputStream = new BufferedInputStream(url.openStream());
                 OutputStream outputStream = new FileOutputStream(outputFile)) {

            int apkFileSize = url.openConnection().getContentLength();
            System.out.println(apkFileSize);

            // Content-Length from the response header is -1 when the server sends none, and the
            // percentage then falls back to 0.
            final int contentLength = url.openConnection().getContentLength();
            byte data[] = new byte[1024];
            int count = inputStream.read(data , 0 , data.length);
            int downloadedBytes = 0;
            int progressCount = 1;

            // read returns -1 only at end of stream, so every chunk, short ones included, is
            // written before the next read.
            while (count != -1) {
                outputStream.write(data , 0 , count);
                downloadedBytes += count;
                count = inputStream.read(data , 0 , data.length);

                // Report roughly every 10000 bytes and once more at the end of the stream
                if ((downloadedBytes / 10000) == progressCount || count == -1) {
                    // The long multiply keeps downloadedBytes * 100 from overflowing int on files
                    // over about 21 MB; for example 10240 bytes of 51200 gives 1024000 / 51200 =
                    // 20.
                    final int downloadProgress = contentLength > 0 ? (int) ((downloadedBytes * 100L) / contentLength) : 0;
                    publishProgress(downloadProgress + " @" + ViewUtils.formatFileSize(downloadedBytes) + "/" + ViewUtils.formatFileSize(contentLength));
                    // Each read returns at most 1024 bytes, so downloadedBytes / 10000 rises by at
                    // most one per pass and no threshold is skipped; after ten full reads 10240 /
                    // 10000 = 1 matches progressCount 1, which then becomes 2.
                    progressCount++;
                }

            }

            outputStream.close();
            inputStream.close();
            }

            Context context = this.mContext;
            String name = this.apkName;
            String packageId = this.applicationId;
            Intrinsics.checkNotNullParameter(context, "activity"); Intrinsics.checkNotNullParameter(name, "apkName"); Intrinsics.checkNotNullParameter(packageId, "applicationId");
        } catch (MalformedURLException malformedURLException) {
            downloadFailed = true;
        } catch (IOException ioException) {
            downloadFailed = true;
            ioException.printStackTrace();
        }

        return null;
    }

    @Override
    public void onPreExecute() { super.onPreExecute();
        // Built on the UI thread from the custom progress layout, which holds every view looked up
        // below.
        this.dialog = new Dialog(this.mContext);
        dialog.setContentView(R.layout.custom_progress_dialog);
        Window window = dialog.getWindow();
        // A transparent window background lets the tinted progressLayout form the visible dialog
        // shape.
        if(window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final ConstraintLayout progressLayout;
        final DonutProgress donutProgress;
        final TextView tvSize, tvAppName;
        final ProgressBar progressBar;
        final TextView tvProgress;

        progressLayout = (ConstraintLayout) dialog.findViewById(R.id.view);
        donutProgress = (DonutProgress) dialog.findViewById(R.id.donut_progress);
        tvSize = (TextView) dialog.findViewById(R.id.tv_file_size);
        tvAppName = (TextView) dialog.findViewById(R.id.tv_app_name);
        progressBar = (ProgressBar) dialog.findViewById(R.id.p_loading);
        tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);

        progressLayout.setBackgroundTintList(mContext.getResources().getColorStateList(this.backgroundTintColor));
        progressBar.setIndeterminateTintList(mContext.getColorStateList(this.indeterminateTintColor));
        tvProgress.setTextColor(mContext.getColor(accentTextColor));
        tvSize.setTextColor(mContext.getColor(textColor));
        tvAppName.setTextColor(mContext.getColor(accentTextColor));
        donutProgress.setTextColor(mContext.getResources().getColor(textColor));
        donutProgress.setFinishedStrokeColor(mContext.getResources().getColor(textColor));

        // The label is apkName up to its first dot, so "player.apk" shows "player"; a name with no
        // dot is shown whole.
        tvAppName.setText(StringsKt.substringBefore(apkName, ".", apkName));

        // Not cancelable, so back presses and outside taps cannot close the dialog during the
        // download; onPostExecute dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        dialog.show();
    }

    @Override
    public void onProgressUpdate(String... values) {
        Intrinsics.checkNotNullParameter(values, "values");
        super.onProgressUpdate(values);

        // Runs on the UI thread; views are looked up from the dialog again on each update rather
        // than kept in fields.
        DonutProgress progress = (DonutProgress) dialog.findViewById(R.id.donut_progress);
        TextView tvSize = (TextView) dialog.findViewById(R.id.tv_file_size);
        TextView tvAppName = (TextView) dialog.findViewById(R.id.tv_app_name);
        RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.loadingPanel);

        // Hides the loading panel and reveals the donut, size and name views, so the first
        // published value switches the dialog to the progress display.
        layout.setVisibility(View.GONE);
        tvSize.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        tvAppName.setVisibility(View.VISIBLE);

        progress.setMax(100);

        progressUpdateCount++;
        String.valueOf(values[0]);
        // The percent is the text before the first space, so "20 @a/b" sets the donut to 20.
        progress.setProgress(Float.parseFloat(StringsKt.substringBefore(values[0], " ", values[0])));

        // Show only the size part that follows the last "@"
        String sizeText = values[0];
        int separatorIndex = sizeText.lastIndexOf("@");
        if (separatorIndex != -1) {
            // With "20 @a/b" the label becomes "a/b"; with no "@" the whole string is shown.
            sizeText = sizeText.substring(separatorIndex + 1, sizeText.length());
        }
        tvSize.setText(sizeText);
    }

    @Override
    public void onPostExecute(Void result) { super.onPostExecute(result);
        // Dismissed before the failure check, so the dialog also closes after a failed download.
        dialog.dismiss();
        if (downloadFailed) return;
        Context context = this.mContext;
        String name = this.apkName;
        String packageId = this.applicationId;
        Intrinsics.checkNotNullParameter(context, "activity"); Intrinsics.checkNotNullParameter(name, "apkName"); Intrinsics.checkNotNullParameter(packageId, "applicationId");

        File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        new File(downloadsDir, name);
        // The same path doInBackground wrote to, built from the Downloads directory and apkName.
        File apkFile = new File(downloadsDir, name);
        Intent intent;
        int flags;
        if (Build.VERSION.SDK_INT >= 24) {
            // A content:// URI for the APK from the file provider's configured roots
            Uri uri = FileProvider.getUriForFile(context, Intrinsics.stringPlus(packageId, ".provider"), apkFile);
            // getUriForFile throws IllegalArgumentException if no provider is declared under
            // applicationId + ".provider" or the file lies outside its configured paths.
            intent = new Intent("android.intent.action.INSTALL_PACKAGE");
            intent.setData(uri);
            // Read permission lets the installer open the content URI without storage access of
            // its own.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        } else {
            Uri uri = Uri.fromFile(apkFile);
            intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK allows startActivity from a context that is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        }
        // setFlags replaces any flags already on the intent with the one flag chosen above.
        intent.setFlags(flags);
        context.startActivity(intent);
    }
}
