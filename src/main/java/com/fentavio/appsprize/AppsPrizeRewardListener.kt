package com.fentavio.appsprize

interface AppsPrizeRewardListener
