/*
 * Checks the app's resources in two ways under Robolectric. Each name found by scanning
 * src/main/res, relative to the working directory, must have a field in the generated R class
 * whose id resolves. Each entry of values/public.xml must map to its fixed id. Both tests pass
 * their ids to one shared check, which confirms the type name and loads the resource in a way
 * suited to its type.
 */
package com.mimeza.fromm

import android.content.Context
import android.view.animation.AnimationUtils
import androidx.test.core.app.ApplicationProvider
import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every resource of the app's res/ (found by its R field) and every id fixed in public.xml
 * resolves in the linked resources to a resource of its type.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val res = File("src/main/res")

    @Test
    fun everyAppResourceResolves() {
        val names = appResourceNames()
        assertTrue(names.isNotEmpty())
        for ((type, name) in names) {
            // Dots in a name become underscores in the R field, so a style named Base.Card is
            // looked up as Base_Card; a missing class or field becomes null for the assert below.
            val field = runCatching { Class.forName("com.mimeza.fromm.R\$$type").getField(name.replace('.', '_')) }
                .getOrNull()
            assertNotNull("R.$type.$name", field)
            // The field is static, so getInt takes null as its receiver.
            check(type, name, field!!.getInt(null))
        }
    }

    @Test
    fun everyPublicIdKeepsItsValueAndResolves() {
        val doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File(res, "values/public.xml"))
        val entries = doc.getElementsByTagName("public")
        assertTrue(entries.length > 0)
        for (i in 0 until entries.length) {
            val e = entries.item(i) as org.w3c.dom.Element
            val type = e.getAttribute("type")
            val name = e.getAttribute("name")
            // Long.decode accepts the 0x hex form used for ids; reading as Long and then calling
            // toInt keeps the same 32 bits even when the top bit is set, which would not fit a
            // positive Int.
            val id = java.lang.Long.decode(e.getAttribute("id")).toInt()
            assertEquals("$type/$name", type, context.resources.getResourceTypeName(id))
            assertEquals("$type/$name", name, context.resources.getResourceEntryName(id))
            check(type, name, id)
        }
    }

    private fun check(type: String, name: String, id: Int) {
        val r = context.resources
        val what = "$type/$name (0x${Integer.toHexString(id)})"
        assertEquals(what, type, r.getResourceTypeName(id))
        // Types not listed here are checked only for their type name; a color is only loaded and a
        // style only applied to the theme, with no assertion beyond not throwing.
        when (type) {
            "string" -> assertTrue(what, r.getString(id).isNotEmpty())
            "drawable" -> assertNotNull(what, context.getDrawable(id))
            "anim" -> assertNotNull(what, AnimationUtils.loadAnimation(context, id))
            "raw" -> r.openRawResource(id).use { assertTrue(what, it.read() != -1) }
            "layout" -> r.getLayout(id).use { assertNotNull(what, it) }
            "color" -> r.getColor(id, null)
            "style" -> context.theme.applyStyle(id, false)
        }
    }

    /** (type, name) of each resource the app's own res/ declares: files and values entries. */
    private fun appResourceNames(): List<Pair<String, String>> {
        val out = mutableListOf<Pair<String, String>>()
        for (dir in res.listFiles()!!.sortedBy { it.name }) {
            // Qualifiers after the first dash are dropped, so drawable-hdpi and drawable both
            // yield type drawable; duplicates from several qualifier folders are removed at the
            // end.
            val type = dir.name.substringBefore('-')
            if (type != "values") {
                // A file's name up to the first dot is its resource name; for example, icon.9.png
                // gives icon.
                dir.listFiles()!!.forEach { out += type to it.name.substringBefore('.') }
                continue
            }
            for (f in dir.listFiles()!!.sortedBy { it.name }) {
                if (f.name == "public.xml") continue
                val root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).documentElement
                val nodes = root.childNodes
                for (i in 0 until nodes.length) {
                    val e = nodes.item(i) as? org.w3c.dom.Element ?: continue
                    // An item element carries its type in an attribute, while other elements are
                    // typed by their tag; for example, a string element named x gives (string, x).
                    val t = if (e.tagName == "item") e.getAttribute("type") else e.tagName
                    out += t to e.getAttribute("name")
                }
            }
        }
        return out.distinct()
    }
}
