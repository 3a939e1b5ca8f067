/*
 * Callback contract that hands one int result back to its caller.
 */
package com.dalnerio.workoutgym.Interface;

public interface MyCallBack {
    public void callbackCall(int result);
}
