package com.obvono.libraries.components.livedata

/**
 * data is Any?, so consumers must cast it according to status.
 */
data class Resource(val status: Status, val data:Any?, val exception: Exception?){
    enum class Status{
        SUCCESS, ERROR, LOADING
    }
    companion object {
        fun success(data:Any?): Resource{
            return Resource(Status.SUCCESS,data,null)
        }

        /**
         * Only error() sets an exception. success() and loading() always leave it null.
         */
        fun error(exception: Exception,data:Any?=null): Resource{
            return Resource(Status.ERROR,data,exception)
        }

        fun loading(data:Any?=null): Resource{
            return Resource(Status.LOADING,data,null)
        }
    }
}
