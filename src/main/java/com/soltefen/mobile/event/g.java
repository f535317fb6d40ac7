package com.soltefen.mobile.event;

/** A recorder event value handed on by the merged lambda class o (case 3); only that call names it. */
public class g {
}
