package com.altenex.utils.model

class DeviceInfo {
    var manufacturer: String? = null
    var model: String? = null
    var os: String? = null
    var langCode: String? = null
    var timeZone: String? = null
}
