// Stand-in for XAOP's DebugLogAspectJ: logs each call of a @DebugLog method with its arguments, result and time.
package com.xuexiang.xaop.aspectj;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.Arrays;

@Aspect
public class DebugLogAspectJ {

    @Around("execution(@com.xuexiang.xaop.annotation.DebugLog * *(..))")
    public Object logAndExecute(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature signature = joinPoint.getSignature();
        String tag = signature.getDeclaringType().getSimpleName();
        Log.d(tag, "⇢ " + signature.getName() + Arrays.toString(joinPoint.getArgs()));
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        Log.d(tag, "⇠ " + signature.getName() + " [" + ((System.nanoTime() - start) / 1000000) + "ms] = " + result);
        return result;
    }
}
