package com.mimeza.fromm.feature.ticket.component

// Default content type for BFFOnlyView's grid items: every item shares the same (null) type.
val bffOnlyViewDefaultContentType: (Any?) -> Any? =
    {
        null
    }
