/*
 * An empty class with no properties, so it carries no data.
 */
package com.mimeza.fromm.data.datasource.network.body

class ChangePasswordBody
