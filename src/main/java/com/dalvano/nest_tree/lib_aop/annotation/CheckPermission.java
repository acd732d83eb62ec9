/*
 * Marks a method whose body runs only when every listed Android permission is granted; an aspect
 * checks this at runtime.
 */
package com.dalvano.nest_tree.lib_aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 权限校验：权限都已授予时执行方法，否则先申请权限
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckPermission {
    String[] permissions();
}
