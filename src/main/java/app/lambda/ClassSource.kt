/*
 * Lets an object hand back the Java class it stands for.
 */
package app.lambda

import app.pipeline.c_2

interface ClassSource : c_2 {
    fun getJavaClass(): Class<*>
}
