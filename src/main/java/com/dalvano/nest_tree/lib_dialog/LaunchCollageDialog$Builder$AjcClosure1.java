/*
 * An AspectJ around-closure that carries the LaunchCollageDialog builder, clicked view and join
 * point so the SingleClick aspect can proceed into the real click handler.
 */
package com.dalvano.nest_tree.lib_dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LaunchCollageDialog$Builder$AjcClosure1 extends AroundClosure {
    public LaunchCollageDialog$Builder$AjcClosure1(Object[] paramObjects) {
        super(paramObjects);
        /**
         * ProceedingJoinPoint 实现原理
         * 记录当前函数信息，为方面拦截器拦截，创建的一个轻量级对象，接着回到拦截器中执行
         */
    }

    @Override
    public Object run(Object[] args) {
        //内部调用原函数
        LaunchCollageDialog.Builder.onClick_aroundBody0(
                (LaunchCollageDialog.Builder) state[0],
                (android.view.View) state[1],
                (JoinPoint) state[2]
        );
        // Returns null because the wrapped click handler is void.
        return null;
    }
}
