package com.anythink.core.api;

/** Stand-in for the ad SDK's description of a shown ad; no ad is ever served, so it carries nothing. */
public class ATAdInfo {
}
