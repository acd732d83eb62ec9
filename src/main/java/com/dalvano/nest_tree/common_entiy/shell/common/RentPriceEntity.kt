/*
 * Holds one rent option as three nullable strings, each defaulting to empty.
 */
package com.dalvano.nest_tree.common_entiy.shell.common

import java.io.Serializable

/**
 * 租金键值对
 */
class RentPriceEntity:Serializable {
    var name: String?=""
    var day: String?=""
    var rent_price: String?=""
}
