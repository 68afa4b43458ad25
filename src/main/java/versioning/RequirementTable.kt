package versioning

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/** The version requirements a metadata table holds; EMPTY holds none. */
class RequirementTable(val requirements: List<ProtoBuf.VersionRequirement> = emptyList()) {
    companion object {
        @JvmField
        val EMPTY = RequirementTable()
    }
}
