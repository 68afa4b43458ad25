package region

import com.mimeza.fromm.core.environment.RegionType

/**
 * The service region the app runs against, one for the whole app. Set at start from the
 * China-optimization flag and the app config.
 */
class RegionConfigProvider {
    var region: RegionType = RegionType.GLOBAL
}
