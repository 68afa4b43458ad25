/*
 * Callback that receives a progress amount together with a total.
 */
package app.progress;

public interface ProgressListener {
    void onProgress(long progress, long total);
}
