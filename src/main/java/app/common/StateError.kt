package app.common

/**
 * 作用：携带消息的 Error 类型
 */
class StateError(message: String) : Error(message)
