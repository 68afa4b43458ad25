/*
 * One task class covers two updates, chosen by constructor. The userId constructor sets kind 0 and
 * the task name setUserId; the tags constructor sets kind 1 and setTags. run builds a JSON body
 * holding only that field and sends it through Utils.sendUpdate with a D_2 handler made from this
 * task, using 8 for the user id and 9 for tags. Any exception is logged and not rethrown.
 */
package com.ixvotor;

import android.content.Context;

import androidx.core.view.D_2;

import com.ixvotor.webview.IxvoTorWebViewActivity;

import org.json.JSONObject;

public final class SetUserDataTask extends NamedTask {
    /**
     * Set only by the constructors, so it is always 0 or 1 and selects both the payload type and
     * the handler kind.
     */
    public final int kind;
    /**
     * A String for kind 0, possibly null, and a JSONObject for kind 1.
     */
    public final Object payload;
    public final Context context;

    public SetUserDataTask(String userId, IxvoTorWebViewActivity context) {
        super("setUserId");
        this.kind = 0;
        this.payload = userId;
        this.context = context;
    }

    public SetUserDataTask(JSONObject tags, Context context) {
        super("setTags");
        this.kind = 1;
        this.payload = tags;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                try {
                    SetUserDataTask task = this;
                    // This cast holds only because the kind 0 constructor accepts just
                    // IxvoTorWebViewActivity.
                    IxvoTorWebViewActivity ctx = (IxvoTorWebViewActivity) context;
                    JSONObject params = new JSONObject();
                    String value = (String) task.payload;
                    // A null user id is sent as JSONObject.NULL, so the body becomes
                    // {"userId":null} instead of losing the key, as put with a plain null would.
                    params.put("userId", value == null ? JSONObject.NULL : value);
                    D_2 msgHandler = new D_2(8, task);
                    Utils.sendUpdate(ctx, params, msgHandler);
                } catch (Exception e) {
                    Utils.logException(e);
                }
                return;
            }
            default: {
                try {
                    SetUserDataTask task = this;
                    Context ctx = this.context;
                    JSONObject params = new JSONObject();
                    // A null tags payload would leave the body without a tags key, since put with
                    // null removes the entry.
                    params.put("tags", (JSONObject) task.payload);
                    D_2 msgHandler = new D_2(9, task);
                    Utils.sendUpdate(ctx, params, msgHandler);
                } catch (Exception e) {
                    Utils.logException(e);
                }
                return;
            }
        }
    }
}
