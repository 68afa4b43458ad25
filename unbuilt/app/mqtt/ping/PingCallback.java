/*
 * One class with two unrelated roles, chosen by which methods are called. As an MQTT action
 * listener it logs a ping result, records it in the database when active, and then resumes the
 * object held in continuation. Through a(), b() and c() it instead drives an ActionBarContextView
 * stored in the same field. continuation, messageId and active therefore mean different things in
 * each role, so one instance must be used for only one role.
 */
package app.mqtt.ping;

import app.db.DatabaseBlock;
import app.log.OnLaunch;
import app.logging.LoggerHolder;

import info.mqtt.android.service.room.MqMessageDatabase;
import info.mqtt.android.service.room.entity.PingEntity;
import info.mqtt.android.service.room.g_2;
import info.mqtt.android.service.room.h_2;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.b0_2;
import androidx.room.util.DBUtil;
import androidx.work.o_2;
import androidx.work.q_2;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.y_2;

import kotlinx.coroutines.k;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;

// Serves both as an MQTT action listener and as an action bar animation listener.
public final class PingCallback implements IMqttActionListener, b0_2 {
    /**
     * Cast to k and resumed after a ping, or cast to ActionBarContextView in a(), b() and c(); its
     * type must match the role in use.
     */
    public Object continuation;
    /**
     * For pings, the id passed to DatabaseBlock after recording; in c(), the value passed to
     * ActionBarContextView.b.
     */
    public int messageId;
    /**
     * For pings, whether results are written to the database. In the other role, a() sets it, b()
     * clears it, and c() does nothing while it is set.
     */
    public boolean active;

    public PingCallback(y_2 target, int i, boolean flag) {
        this.continuation = target;
        this.messageId = i;
        this.active = flag;
    }

    /**
     * Leaves continuation null, messageId 0 and active false, so the fields must be assigned
     * before any callback runs.
     */
    public PingCallback() {
    }

    @Override // androidx.core.view.b0_2
    public void a() {
        this.active = true;
    }

    @Override // androidx.core.view.b0_2
    public void b() {
        ActionBarContextView.a((ActionBarContextView) this.continuation);
        this.active = false;
    }

    @Override // androidx.core.view.b0_2
    public void c() {
        // c() skips its work after a() has run without a later b().
        if (this.active) {
            return;
        }
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.continuation;
        // Clears the view's field f before calling ActionBarContextView.b with messageId.
        actionBarContextView.f = null;
        ActionBarContextView.b(actionBarContextView, this.messageId);
    }

    /**
     * Logs the failure, records it only when active, then resumes continuation with an o_2. The
     * resume happens even when nothing was recorded, so whoever waits on it is released even if
     * the database is unavailable.
     */
    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public void onFailure(IMqttToken token, Throwable error) {
        OnLaunch logger = LoggerHolder.logger;
        if (token != null) {
            IMqttAsyncClient client = token.getClient();
            if (client != null) {
                client.getClientId();
            }
        }
        Objects.toString(error);
        Object[] args = new Object[0];
        logger.getClass();
        OnLaunch.logError(args);
        // When inactive, the failure is only logged.
        if (this.active) {
            long currentTimeMillis = System.currentTimeMillis();
            IMqttAsyncClient client;
            String clientId;
            // The token or its client may be null, so both the client id and the server URI fall
            // back to null.
            if (token != null && (client = token.getClient()) != null) {
                clientId = client.getClientId();
            } else {
                clientId = null;
            }
            IMqttAsyncClient serverClient;
            String serverUri;
            if (token != null && (serverClient = token.getClient()) != null) {
                serverUri = serverClient.getServerURI();
            } else {
                serverUri = null;
            }
            // false marks a failed ping; a null error stores no message.
            PingEntity pingEntity = new PingEntity(currentTimeMillis, clientId, serverUri, false, error != null ? error.getMessage() : null);
            MqMessageDatabase database = MqttDatabaseHolder.database;
            // A missing database or dao skips the insert silently. The insert runs as a blocking
            // call, and the number it returns is unboxed and then discarded.
            if (database != null) {
                h_2 dao = database.i();
                if (dao != null) {
                    ((Number) DBUtil.performBlocking(dao.a, false, true, new g_2(0, dao, pingEntity))).longValue();
                }
            }
            // The holder is read again, then a second blocking call runs DatabaseBlock with
            // messageId and the code 5.
            MqMessageDatabase currentDatabase = MqttDatabaseHolder.database;
            if (currentDatabase != null) {
                h_2 currentDao = currentDatabase.i();
                if (currentDao != null) {
                    int id = this.messageId;
                    DBUtil.performBlocking(currentDao.a, false, true, new DatabaseBlock(id, 5));
                }
            }
        }
        ((k) this.continuation).resumeWith(new o_2());
    }

    /**
     * Same flow as onFailure, but it logs at info level, records the ping with true and no error
     * text, and resumes continuation with a q_2.
     */
    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public void onSuccess(IMqttToken token) {
        OnLaunch logger = LoggerHolder.logger;
        if (token != null) {
            IMqttAsyncClient client = token.getClient();
            if (client != null) {
                client.getClientId();
            }
        }
        Object[] args = new Object[0];
        logger.getClass();
        OnLaunch.logInfo(args);
        if (this.active) {
            long currentTimeMillis = System.currentTimeMillis();
            String serverUri = null;
            IMqttAsyncClient client;
            String clientId;
            if (token != null && (client = token.getClient()) != null) {
                clientId = client.getClientId();
            } else {
                clientId = null;
            }
            if (token != null) {
                IMqttAsyncClient serverClient = token.getClient();
                if (serverClient != null) {
                    serverUri = serverClient.getServerURI();
                }
            }
            // true marks success, and the error text is always null here.
            PingEntity pingEntity = new PingEntity(currentTimeMillis, clientId, serverUri, true, null);
            MqMessageDatabase database = MqttDatabaseHolder.database;
            if (database != null) {
                h_2 dao = database.i();
                if (dao != null) {
                    ((Number) DBUtil.performBlocking(dao.a, false, true, new g_2(0, dao, pingEntity))).longValue();
                }
            }
            // As in onFailure, the follow-up DatabaseBlock call runs only if the database and dao
            // are both present.
            MqMessageDatabase currentDatabase = MqttDatabaseHolder.database;
            if (currentDatabase != null) {
                h_2 currentDao = currentDatabase.i();
                if (currentDao != null) {
                    int id = this.messageId;
                    DBUtil.performBlocking(currentDao.a, false, true, new DatabaseBlock(id, 5));
                }
            }
        }
        ((k) this.continuation).resumeWith(new q_2());
    }
}
