/*
 * Pairs optional data with a SUCCESS, ERROR or LOADING status and, for errors, the exception. The
 * factory methods keep fields consistent: only error sets an exception, and loading and error may
 * carry earlier data, which defaults to null.
 */
package com.obvono.libraries.components.livedata

data class Resource<out T>(val status: Status, val data:T?, val exception: Exception?){
    enum class Status{
        SUCCESS, ERROR, LOADING
    }
    companion object {
        fun <T> success(data:T?): Resource<T>{
            return Resource(Status.SUCCESS,data,null)
        }

        fun <T> error(exception: Exception,data:T?=null): Resource<T>{
            return Resource(Status.ERROR,data,exception)
        }

        fun <T> loading(data:T?=null): Resource<T>{
            return Resource(Status.LOADING,data,null)
        }
    }
}
