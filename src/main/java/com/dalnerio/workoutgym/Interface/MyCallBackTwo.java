/*
 * Callback contract that delivers one int value to whoever registered it.
 */
package com.dalnerio.workoutgym.Interface;

public interface MyCallBackTwo {
    public void onCallBack(int value);
}
