/*
 * Downloads a URL to a local file on a background thread while a horizontal progress dialog shows
 * the kilobytes received, then reports success, failure or cancellation to an optional
 * FileDownloadCallback. The AsyncTask hooks only forward to downloadFile, updateProgress and
 * onDownloadFinished. Cancelling the dialog sets the shared cancelled flag, which the copy loop
 * checks before each write; a cancelled or failed download deletes the partial file and returns
 * null.
 */
package com.veltavo.publicwifi.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.veltavo.publicwifi.util.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends AsyncTask<String, String, String> {

	private Activity activity;
	private ProgressDialog progressDialog;

	boolean cancelled;
	private FileDownloadCallback callback;

	public FileDownloadTask(Activity activity) {
		super();
		this.activity = activity;
	}

	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setTitle(LanguageStrings.getLocalizedString(LanguageStrings.processingMessages));
		progressDialog.setProgressNumberFormat("%,d/%,d kb");
		progressDialog.setOnCancelListener(new DownloadCancelListener(this));
		progressDialog.show();
	}

	/**
	 * params holds the URL, the target path and optionally the expected size in bytes. A missing
	 * or zero size falls back to 25 MB, so the dialog maximum becomes 26214400 / 1024 = 25600 kb.
	 */
	protected String downloadFile(String... params) {
			InputStream is = null;
			FileOutputStream fos = null;
			HttpURLConnection conn = null;
			int count;

			cancelled = false;
			String url = params[0];
			String path = params[1];
			double assetSize = 0;
			if (params.length >= 3) {
				assetSize = Float.valueOf(params[2]);
			}
			if (assetSize == 0) {
				assetSize = 25 * 1024 * 1024;
			}

			progressDialog.setMax((int) assetSize / 1024);
			try {
				URL serverURL = new URL(url);
				conn = (HttpURLConnection) serverURL.openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				conn.setUseCaches(false);

				conn.connect();

				// Only a 200 response writes the file; any other is a failure.
				if (conn != null && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					is = conn.getInputStream();
					fos = new FileOutputStream(path);
					byte[] buf = new byte[32 * 1024];
					long writeByte = 0;
					while ((count = is.read(buf)) != -1) {
						if (cancelled) {
							AppUtils.deleteFile(path);
							return null;
						}
						writeByte += count;
						fos.write(buf, 0, count);
						// Progress is reported in whole kilobytes received so far, which matches
						// the kb unit in the dialog's number format.
						publishProgress("" + writeByte / 1024);
					}
					fos.flush();
				} else {
					return null;
				}

			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.deleteFile(path);
				return null;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
				// Deletes the file whenever cancelled is set by the time the streams are closed, and
				// null is then returned.
				if (cancelled) {
					AppUtils.deleteFile(path);
				}
			}

			return cancelled ? null : path;
		}

	protected void updateProgress(String... values) {
			progressDialog.setProgress(Integer.parseInt(values[0]));
	}

	/**
	 * Runs on the UI thread once the download ends. A null path counts as a cancel when the flag
	 * is set and as a failure otherwise; nothing is reported when no callback was set.
	 */
	protected void onDownloadFinished(String path) {
			progressDialog.dismiss();
			if (callback != null) {
				if (path == null) {
					if (cancelled) {
						callback.onCancelled();
					}
					else {
						callback.onFailure();
					}
				}
				else {
					callback.onSuccess(path);
				}
			}
	}

	protected String doInBackground(String[] params) {
	    return downloadFile(params);
    }

	protected void onPostExecute(String path) {
	    onDownloadFinished(path);
    }

	protected void onProgressUpdate(String[] values) {
	    updateProgress(values);
    }

	public void setCallback(FileDownloadCallback callback) {
        this.callback = callback;
    }
}
