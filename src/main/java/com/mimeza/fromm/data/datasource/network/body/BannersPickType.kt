package com.mimeza.fromm.data.datasource.network.body

/**
 * Constant placement strings for the two banner positions defined here.
 */
object BannersPickType {
    const val ABOUT_PAGE_BOTTOM = "about_page_bottom"
    const val FRIEND_LIST_PAGE_TOP = "friend_list_page_top"
}
