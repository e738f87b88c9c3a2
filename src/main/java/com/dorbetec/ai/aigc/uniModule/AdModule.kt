package com.dorbetec.ai.aigc.uniModule

import io.dcloud.feature.uniapp.common.UniModule

/** Registered as "adModule"; the mini program calls no method of it yet. */
class AdModule : UniModule()
