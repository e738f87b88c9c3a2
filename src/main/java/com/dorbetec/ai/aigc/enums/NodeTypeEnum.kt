package com.dorbetec.ai.aigc.enums

/** Node types the app treats apart; every other type is a model. */
enum class NodeTypeEnum(val type: Int) {
    PDF(2)
}
