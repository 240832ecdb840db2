/*
 * Reads, writes and calls members by name through Java reflection. Each function searches the
 * receiver's runtime class and then each superclass up to Object, and turns off access checks on
 * the match.
 */
package com.cyleza.igo.ui.androidtv.utils

fun <T : Any> T.getField(name: String): Any? {
    var clazz: Class<*> = this::class.java
    val classes = mutableListOf<Class<*>>()
    classes.add(clazz)
    while (clazz.superclass != null) {
        clazz = clazz.superclass!!
        classes.add(clazz)
    }

    for (cl in classes) {
        val f = cl.declaredFields.firstOrNull { it.name == name }
        if (f != null) {
            f.isAccessible = true
            // The nearest class in the hierarchy wins; null is returned both for a missing field
            // and for a field holding null.
            return f.get(this)
        }
    }

    return null
}

fun <T : Any> T.setField(name: String, value: Any?) {
    var clazz: Class<*> = this::class.java
    val classes = mutableListOf<Class<*>>()
    classes.add(clazz)
    while (clazz.superclass != null) {
        clazz = clazz.superclass!!
        classes.add(clazz)
    }

    for (cl in classes) {
        val f = cl.declaredFields.firstOrNull { it.name == name }
        // Unlike getField, this loop does not stop at the first match, so a name declared at
        // several levels is set at every level.
        if (f != null) {
            f.isAccessible = true
            f.set(this, value)
        }
    }
}

fun <T: Any> T.callFunction(name: String, vararg args: Any?): Any? {
    var clazz: Class<*> = this::class.java
    val classes = mutableListOf<Class<*>>()
    classes.add(clazz)
    while (clazz.superclass != null) {
        clazz = clazz.superclass!!
        classes.add(clazz)
    }

    for (cl in classes) {
        // Methods are matched by name only, so with overloads whichever one reflection lists first
        // is invoked.
        val m = cl.declaredMethods.firstOrNull { it.name == name }
        if (m != null) {
            m.isAccessible = true
            return m.invoke(this, *args)
        }
    }
    return null
}
