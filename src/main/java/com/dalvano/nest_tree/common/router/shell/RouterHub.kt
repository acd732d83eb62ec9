package com.dalvano.nest_tree.common.router.shell

/**
 * Collects the route path strings used to address screens and components, grouped by area into
 * nested objects. Each nested object has a GROUP_PATH, and its other constants are built from it
 * at compile time through string templates. Changing a GROUP_PATH therefore changes every path in
 * that object.
 */
object RouterHub {

    /**
     * A bare group name, unlike SHELL_PATH, which is a path prefix with slashes.
     */
    const val SHELL_GROUP: String = "shell"          //组名

    const val SHELL_PATH: String = "/shell/"                         //组名
    object HomeRouter {
        const val GROUP_PATH = "/main/"               //子图组名
        const val MAIN_PATH = "$GROUP_PATH/main"
        /**
         * Shares its name with RecycoveryRouter.GAME_DETAIL_PATH but is a different string because
         * the group differs, so refer to it qualified by its object.
         */
        const val GAME_DETAIL_PATH = "$GROUP_PATH/game_detail"
        const val HOT_SEARCH_PATH = "$GROUP_PATH/hot_search_provider"
        const val SHARE_ACT_PATH = "$GROUP_PATH/share_act"
        const val CLASSIFY_PATH = "$GROUP_PATH/classify_fgm"
    }

    object CartRouter {
        const val GROUP_PATH = "/cart/"                          //子图组名
        const val FRAGMENT_PATH = "$GROUP_PATH/ShellCartFragment"
        const val CART_ACT_PATH = "$GROUP_PATH/cart_act"
        const val PAY_ACTIVITY_PATH = "$GROUP_PATH/payActivity"
    }


    object RecycoveryRouter {
        const val GROUP_PATH = "/recovery/"                         //子图组名

        const val SEARCH_RECOVERY_PATH = "$GROUP_PATH/search_recovery"

        const val GAME_DETAIL_PATH = "$GROUP_PATH/game_deatil"

        const val CONFIRM_ORDER_PATH = "$GROUP_PATH/confirm_order"
    }

    /**
     * 个人中心
     */
    object MineRouter {

        const val GROUP_PATH = "/mine/"

        const val SETTING_PATH = "$GROUP_PATH/setting"

        const val INFO_PATH = "$GROUP_PATH/info"

        const val EDITOR_PATH = "$GROUP_PATH/editor"

        const val MANAGER_ADDRESS_PATH = "$GROUP_PATH/manager_address"

        const val ADDRESS_EDITOR_PATH = "$GROUP_PATH/address_editor_or_add"

        const val ABOUT_COMPANY_PATH = "$GROUP_PATH/about_company"

        const val COMMON_PROBLEM_PATH = "$GROUP_PATH/common_problem"

        const val PROBLEM_DETAILS_PATH = "$GROUP_PATH/problem_deatils"

        const val FEEDBACK_PATH = "$GROUP_PATH/feedback"

        const val COLLECTION_PATH = "$GROUP_PATH/collection"

        const val ORDER_MAIN_PATH = "$GROUP_PATH/order_main"

        /**
         * ORDER_DETAILS_PATH and ORDER_DETAIL_PATH differ by one letter and name two separate
         * routes.
         */
        const val ORDER_DETAILS_PATH = "$GROUP_PATH/order_details"

        const val APPLY_SEND_BACK_PATH = "$GROUP_PATH/apply_send_back"

        const val ORDER_DETAIL_PATH = "$GROUP_PATH/order_detail"

        const val BACK_ORDER_DETAIL_PATH = "$GROUP_PATH/back_order_detail"

        const val GIVE_BACK_PATH = "$GROUP_PATH/give_back"

        const val ACCOUNT_BIND_PATH = "$GROUP_PATH/Account_Bind"

    }

    /**
     * LoginRouter
     */
    object LoginRouter {

        const val GROUP_PATH: String = "/login/"         //子图组名

        /**
         * The template appends the name straight after GROUP_PATH, so this resolves to
         * "/login/LoginActivity".
         */
        const val LOGIN_ACTIVITY_PATH = "${GROUP_PATH}LoginActivity"
    }

    /**
     * 公共组件
     */
    object CommonRouter {
        const val GROUP_PATH: String = "/currency/"         //子图组名
        /**
         * Resolves to "/currency/payresult".
         */
        const val PAY_RESULT_PATH = "${GROUP_PATH}payresult"
    }

}
