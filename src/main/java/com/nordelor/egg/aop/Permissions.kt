package com.nordelor.egg.aop

/**
 * Marks a method that needs the given permissions.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Permissions(vararg val value: String)
