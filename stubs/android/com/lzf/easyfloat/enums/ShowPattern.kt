// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat is not served): the one pattern the app
// uses, a window that stays up outside the app too.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    ALL_TIME
}
