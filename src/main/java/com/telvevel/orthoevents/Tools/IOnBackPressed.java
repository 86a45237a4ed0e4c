/*
 * Declares a single back-press callback that returns a boolean.
 */
package com.telvevel.orthoevents.Tools;

public interface IOnBackPressed {
    boolean onBackPressed();
}
