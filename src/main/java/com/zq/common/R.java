package com.zq.common;

public final class R {

}
