/*
 * Stand-in for Firebase datatransport's TransportContext (x4.s_2), named only by a
 * library-internal branch of app/dispatch/ClickHandler.kt.
 */
package x4

abstract class s_2
