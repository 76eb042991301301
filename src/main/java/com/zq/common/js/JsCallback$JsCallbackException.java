/*
 * Checked exception that carries a message, so callers must catch or declare it.
 */
package com.zq.common.js;

public class JsCallback$JsCallbackException extends Exception{
        public JsCallback$JsCallbackException(String detailMessage) {
            super(detailMessage);
        }
    }
