/*
 * Runnable base that holds one object, fixed at construction, for a subclass's run method to read.
 */
package com.zalmefen.connect.utils;

public abstract class RunnableWithObject implements Runnable
{
    protected final Object dataPassed;

    protected RunnableWithObject(Object data)
    {
        dataPassed = data;
    }
}
