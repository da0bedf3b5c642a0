package com.fentavio.appsprize

class AppsPrize
