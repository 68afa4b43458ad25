/*
 * An AudioEncoder that carries the date the goodbye ends.
 */
package friends

import app.holder.AudioEncoder
import java.util.Date

data class ScheduledGoodbye(val endAt: Date) : AudioEncoder()
