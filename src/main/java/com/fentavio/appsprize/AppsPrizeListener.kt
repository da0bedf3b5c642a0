package com.fentavio.appsprize

interface AppsPrizeListener
