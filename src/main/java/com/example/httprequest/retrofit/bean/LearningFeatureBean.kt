package com.example.httprequest.retrofit.bean

//班级学习特征分析；调用方尚未读取其中字段
class LearningFeatureBean
