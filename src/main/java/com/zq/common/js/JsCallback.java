/*
 * Empty class that declares no fields or methods, so it holds no callback state.
 */
package com.zq.common.js;

public class JsCallback {

}
