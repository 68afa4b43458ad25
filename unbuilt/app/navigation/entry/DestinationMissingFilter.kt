/*
 * A predicate over AlreadySubscribedResult that is true only when graph.destinationStates has no
 * key equal to the result's info.id. Both kind branches run the same lookup.
 */
package app.navigation.entry

import app.navigation3.AlreadySubscribedResult

class DestinationMissingFilter(
  val graph: AppComponent,
  val kind: Int
) : Function1<AlreadySubscribedResult, Boolean> {
  override fun invoke(arg: AlreadySubscribedResult): Boolean {
    var rawResult: Boolean
    when (kind) {
      0 ->  rawResult = this@DestinationMissingFilter.graph.destinationStates.containsKey(arg.info.id)
      else ->  rawResult = this@DestinationMissingFilter.graph.destinationStates.containsKey(arg.info.id)
    }
    // The lookup result is negated, so a present id gives false and an absent id gives true.
    return !rawResult;

  }
}
