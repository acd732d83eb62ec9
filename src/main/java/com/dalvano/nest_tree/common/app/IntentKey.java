/*
 * A table of String key constants grouped by feature area, with no state and no methods. Most
 * values are the constant's name in lower case; a few keep upper case or camel case. Every value
 * here is distinct, so any of these keys can sit together in one key-value store without one
 * overwriting another. Keys match by exact, case-sensitive text: changing a value breaks any code
 * still using the old string, while renaming a constant alone does not.
 */
package com.dalvano.nest_tree.common.app;

/**
 * All fields are compile-time constants, which Java copies into calling code as literal strings,
 * so a changed value reaches only code that is recompiled.
 */
public class IntentKey {

    //标签类型
    public static final String TAB_TYPE = "tab_type";

    public static final String IS_ENVIRONMENT = "is_environment";


    //用于判断是否开启首页抛窗
    public static final String  IS_SLIPCASE_SPLASH_DIALOG="is_slipcase_splash_dialog";

    //登录
    public static final String SLIPCASE_LOGIN_INFO = "slipcase_login_info";

    //首页已扫描笔记书籍
    public static final String SLIPCASE_NOTE_OCR="slipcase_note_ocr";

    //首页搜索
    public static final String SLIPCASE_HOME_SEARCH="slipcase_home_search";

    //前往扫描   进入前其他页面
    public static final String SLIPCASE_HOME_GO_SCAN="slipcase_home_go_scan";


    //书本搜索
    public static final String SLIPCASE_HOME_SEARCH_NAME="slipcase_home_search_name";
    //首页专题
    public static final String SLIPCASE_HOME_SUBJECT="slipcase_home_subject";
    //小说推荐
    public static final String SLIPCASE_HOME_NOVEL="slipcase_home_novel";
    //小说推荐item
    public static final String SLIPCASE_HOME_NOVEL_TITLE="slipcase_home_novel_title";
    //小说推荐标签
    public static final String SLIPCASE_HOME_NOVEL_TAG_LIST="slipcase_home_novel_tag_list";


    //笔记添加   进入前其他页面
    public static final String SLIPCASE_ADD_NOTE_IMAGE_URI = "SLIPCASE_ADD_NOTE_IMAGE_URI";

    //笔记添加   进入前其他页面
    public static final String SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW = "SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW";

    //笔记添加搜索
    public static final String SLIPCASE_ADD_NOTE_SEARCH_CONTENT="slipcase_add_note_search_content";

    //笔记添加 详情
    public static final String SLIPCASE_ADD_NOTE_TO_DETAILS="slipcase_add_note_to_deatils";

    //笔记添加 分享笔记
    public static final String SLIPCASE_ADD_NOTE_TO_SHARE="slipcase_add_note_to_share";

    //笔记添加 分享笔记信息
    public static final String SLIPCASE_ADD_NOTE_TO_SHARE_INFO="slipcase_add_note_to_share_info";

    //笔记添加 笔记预览
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW="slipcase_add_note_to_preview";

    //笔记添加 笔记预览index
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_INDEX="slipcase_add_note_to_preview_index";

    //笔记添加 笔记预览当前index
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_CURRENT_INDEX="slipcase_add_note_to_preview_current_index";

    //笔记添加 笔记预览bookId
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_BOOK_ID="slipcase_add_note_to_preview_book_id";

    //笔记添加 笔记预览total
    public static final String SLIPCASE_ADD_NOTE_TO_PREVIEW_TOTAL="slipcase_add_note_to_preview_total";

    //笔记添加 笔记编辑
    public static final String SLIPCASE_ADD_NOTE_TO_EDITOR="slipcase_add_note_to_editor";

    //笔记添加 笔记编辑信息
    public static final String SLIPCASE_ADD_NOTE_TO_EDITOR_INFO="slipcase_add_note_to_editor_info";

    //笔记添加 笔记图片裁减
    public static final String SLIPCASE_ADD_NOTE_TO_UCROP_PICTURE="slipcase_add_note_to_ucrop_picture";


    //通用 资源id
    public static final String ID="id";

    //笔记添加 笔记图片裁减获取裁减后的位图
    public static final String SLIPCASE_ADD_NOTE_TO_UCROP_BITMAP="slipcase_add_note_to_ucrop_bitmap";

    //通用 资源token
    public static final String TOKEN="token";

    //笔记添加 提交的图片列表
    public static final String SLIPCASE_ADD_NOTE_UPLOAD_IMAGE_LIST="slipcase_add_note_upload_image_list";



    //通用 标题名
    public static final String TITLE="title";



    /**
     * Distinct from TYPE ("type") and TAB_TYPE ("tab_type"), since matching is on the whole
     * string, so all three can be used together.
     */
    public static final String SHELL_MINE_EDITOR_TYPE="shell_mine_editor_type";


    /**
     * From here the keys are short generic words such as flag, status and url, so any screen using
     * the same word shares the same key.
     */
    public final static String FLAG="flag";

    //其他原因
    public final static String OTHER="other";

    public final static String STATUS="status";

    public final static String URL="url";

    //游戏id
    public final static String GAME_ID="game_id";

    //路径
    public final static String PATH="path";

    //类型
    public final static String SHELL_RECOVERY_ADDRESS_TYPE="shell_recovery_address_type";
    //类型
    public final static String SHELL_PLACEORDER_TYPE="shell_placeorder_type";

    //订单类型
    public final static String SHELL_ORDER_TYPE="shell_order_type";
    //订单详情
    public final static String SHELL_ORDER_DETAILS="shell_order_details";


    //启动参数
    //首页登录
    public final static String SHELL_LOGIN_INFO="shell_login_info";

    /**
     * Differs from the generic INDEX key ("index") below, so both can be set at once.
     */
    public final static String SHELL_PROBLEM_INDEX="shell_problem_index";

    //问题详情
    public final static String SHELL_PROBLEM_DETAILS="shell_problem_deatils";

    //创建地址
    public final static String SHELL_ADDRESS_EDITOR="shell_address_editor";

    //满减规则
    public final static String SHELL_RULE="shell_rule";
    //首页搜索
    public final static String SHELL_HOME_SEARCH="shell_home_search";


    //回收清单
    public final static String SHELL_RECOVERY_LIST="shell_recovery_list";

    //回收清单搜索
    public final static String SHELL_RECOVERY_SEARCH_CONTENT="shell_recovery_search_content";


    //申请寄回
    public final static String SHELL_APPLY_SEND_BACK="shell_apply_send_back";

    //游戏id
    public final static String SHELL_GAME_ID="shell_game_id";


    //回收站id
    public final static String SHELL_RECOVERY_ID="shell_recovery_id";

    //首次加载app
    public final static String IS_FIRST_LOAD_APP="isFirstLoadApp";

    //是否启动弹出框
    public final static String IS_SHELL_SPLASH_DIALOG="is_shell_splash_dialog";



    /**
     * Generic single-word keys, each still distinct from the feature-specific ones above, e.g.
     * ORDER "order" versus SHELL_ORDER_TYPE "shell_order_type".
     */
    public final static String AMOUNT="amount";

    public final static String CODE="code";

    public final static String COUNT="count";

    //通用参数
    public final static String DESCRIBE="describe";

    public final static String ORDER="order";

    public final static String REMARK="remark";

    public final static String PHONE="phone";

    public final static String PASSWORD="password";

    public final static String NAME="name";

    public final static String SEX="sex";

    public final static String AGE="age";

    public final static String CONSTELLATION="constellation";

    public final static String VIP="vip";

    public final static String BALANCE="balance";

    public final static String TIME="time";

    public final static String INDEX="index";

    public final static String POSITION="position";

    public final static String TYPE="type";


}
