/*
 * A predicate on a string that is true only when keySource.keys() does not contain it. Both kind
 * branches perform the same contains check.
 */
package app.navigation.entry

import app.navigation3.WxPayParams

class KeyMissingPredicate(
  val keySource: WxPayParams,
  val kind: Int
) : Function1<String, Boolean> {
  override fun invoke(arg: String): Boolean {
    var rawResult: Boolean
    when (kind) {
      0 ->  rawResult = this@KeyMissingPredicate.keySource.keys().contains(arg)
      else ->  rawResult = this@KeyMissingPredicate.keySource.keys().contains(arg)
    }
    return !rawResult;
  }
}
