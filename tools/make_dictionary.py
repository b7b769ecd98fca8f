#!/usr/bin/env python3
"""Builds src/main/assets/naming.db, the dictionary database the app opens through DBManager.

Run by hand (python3 tools/make_dictionary.py); the build only ships the result. Needs Debian's
unicode-data (/usr/share/unicode: Unihan_*.txt.bz2 and CJKRadicals.txt) for pinyin, strokes and
radicals; everything else is written below.

Tables
  zi     (name, pinyin, wuxing, bihua, bushou, jiegou, shengdiao, description, chengyu, ming)
         every character; ming=1 marks the characters used in given names.
  mingzi (id, name, sex, count, jin, mu, shui, huo, tu)  -- column order is read by position.
         sex 0 boy / 1 girl, count = number of characters, the five flags say which elements
         the name's characters carry.

Character facts
  pinyin  Unihan kMandarin (a few surname readings fixed in READING), tone from the tone mark.
  bihua   Unihan kTotalStrokes, first value (strokes of the character as written, simplified).
  bushou  Unihan kRSUnicode radical via CJKRadicals.txt, in its side form where it stands at
          the side (氵 亻 忄 扌 礻 衤 王 ...).
  wuxing  by the radical's element (RAD_WX), else by the initial's 五音 (INITIAL_WX);
          an element written after the sex code overrides both (by meaning).
  jiegou, description, chengyu: written in DATA.
DATA lines: <char><structure code><sex code>[element] <meaning> [idiom]
  structure: D 独体 L 左右 S 上下 Z 左中右 X 上中下 B 半包围 Q 全包围 P 品字
  sex: b boy name, g girl name, u both, s not used in given names (surnames only)
"""
import bz2, glob, os, random, sqlite3, unicodedata

DATA = """
王Ds 帝王，君主；姓 王道乐土
李Ss 李树，果实可食；姓 投桃报李
张Ls 展开，张扬；姓 一张一弛
刘Ls 古代兵器名；姓
陈Ls 陈列，陈述；旧的 推陈出新
杨Ls 杨树；姓 百步穿杨
黄Ss 黄色；姓 飞黄腾达
赵Bs 古国名；姓 完璧归赵
吴Ss 古国名；姓 吴下阿蒙
周Bs 周围，周全；朝代名 周而复始
徐Ls 缓慢，从容；姓 不疾不徐
孙Ls 子孙，后代；姓 子孙满堂
马Ds 马；姓 马到成功
朱Ds 大红色；姓 近朱者赤
胡Ls 古称北方民族；姓 胡思乱想
郭Ls 外城；姓
何Ls 什么，为何；姓 无可奈何
高Ss 高大，高尚；姓 高瞻远瞩
罗Ss 捕鸟的网；张罗；姓 门可罗雀
郑Ls 郑重；古国名；姓 郑重其事
谢Zs 感谢；凋谢；姓 闭门谢客
宋Ss 朝代名；姓
唐Bs 朝代名；姓
许Ls 允许，期许；姓 以身许国
韩Ls 古国名；姓
冯Ls 姓
邓Ls 古国名；姓
曹Ss 辈，等；姓 萧规曹随
彭Ls 古国名；姓
曾Ss 与自己隔两代的亲属；姓
肖Ss 相似；姓 惟妙惟肖
田Ds 田地；姓 沧海桑田
董Ss 监督管理；姓
袁Xs 姓
潘Ls 姓
于Ds 在，对于；姓
蒋Ss 古国名；姓
蔡Ss 古国名；姓
余Ss 剩余；我；姓 绰绰有余
杜Ls 杜梨；杜绝；姓 防微杜渐
叶Lg 植物的叶子；姓 一叶知秋
程Lb 规程，路程；姓 计日程功
苏Ss 苏醒；紫苏；姓
魏Ls 高大；朝代名；姓
吕Ss 古代音律；姓
丁Ds 成年男子；天干第四位 目不识丁
任Ls 姓；又读rèn，担任 任重道远
沈Ls 古国名；姓
姚Ls 美好；姓
卢Ss 姓
姜Ss 生姜；姓
崔Ss 高大；姓
钟Ls 钟，乐器；钟情 钟灵毓秀
谭Ls 谈论；姓 天方夜谭
陆Ls 陆地；姓 光怪陆离
汪Ls 水深广；姓
范Ss 模范，范围；姓 大家风范
金Sb 金属，黄金；珍贵 金玉满堂
石Ds 石头；姓 水滴石穿
廖Bs 姓
贾Ss 姓；又读gǔ，商人
夏Sg火 夏季；华夏 夏日可畏
韦Ds 熟皮；姓 韦编三绝
付Ls 交付，付出；姓
傅Ls 教导，师傅；姓
方Db 方正，方向 落落大方
白Ds 白色，纯洁；姓 白璧无瑕
邹Ls 古国名；姓
孟Ss 兄弟排行居长；姓 孟母三迁
熊Ss 熊；姓 虎背熊腰
秦Ss 朝代名；姓 秦晋之好
邱Ls 姓
江Lb 大河，长江 江山如画
尹Ds 古代官名；姓
薛Ss 姓
闫Bs 姓
段Ls 段落，片段；姓
雷Sb 雷；迅猛 雷厉风行
侯Ls 诸侯，封爵；姓 封侯拜相
龙Db 龙，喻杰出 龙飞凤舞
史Ds 历史；姓 名垂青史
陶Ls 陶器；陶冶；姓
黎Ss 众多；黎明；姓
贺Ss 祝贺；姓
顾Ls 回头看；顾念；姓 奋不顾身
毛Ds 毛发；姓 九牛一毛
郝Ls 姓
龚Ss 姓
邵Ls 姓
万Ds 数目，众多；姓 万象更新
钱Ls 钱币；姓
严Bs 严格，严肃；姓 严于律己
覃Ss 姓
武Bb 勇武，军事 文武双全
戴Bs 佩戴，拥戴；姓 不共戴天
莫Ss 不要，没有；姓 莫逆之交
孔Ls 小洞；姓 无孔不入
向Bs 方向；向往；姓 心向往之
汤Ls 热水；姓 赴汤蹈火
常Ss 经常，平常；姓 习以为常
温Lu 温暖，温和 温文尔雅
康Bb 健康，安乐 康庄大道
施Ls 施行，施与；姓
文Du 文字，文采 文质彬彬
牛Ds 牛；姓 气冲斗牛
樊Ss 篱笆；姓
葛Ss 葛藤；姓
邢Ls 姓
安Su 平安，安定 安居乐业
齐Ss 整齐，一同；姓 齐心协力
易Ss 容易，改变；姓 平易近人
乔Ss 高大；姓 乔迁之喜
伍Ls 队伍；姓
庞Bs 庞大；姓 庞然大物
颜Lg 容颜；色彩 和颜悦色
倪Ls 姓
庄Bs 庄重，村庄；姓
聂Ss 姓
章Sb 文章，章法 出口成章
鲁Ss 鲁莽；古国名；姓
岳Sb 高大的山
翟Ss 姓
殷Ls 殷实，殷切；姓
詹Bs 姓
申Ds 陈述；地支第九位；姓
欧Ls 姓；欧洲
耿Ls 光明；耿直；姓 忠心耿耿
关Ss 关口，关怀；姓 息息相关
兰Sg 兰花 兰心蕙质
焦Ss 焦急；烧焦；姓 焦头烂额
俞Ss 姓
左Bs 左边；姓
柳Lg 柳树 柳暗花明
甘Ds 甘甜；姓 同甘共苦
祝Ls 祝福，祝愿；姓
包Bs 包裹，包容；姓 包罗万象
宁Su 安宁 宁静致远
尚Ss 崇尚；尚且；姓
符Ss 符号，符合；姓
舒Lg 舒展，舒适
阮Ls 古乐器名；姓
柯Ls 草木的枝茎；姓 南柯一梦
纪Ls 姓；又读jì，纪律
梅Lg 梅花 青梅竹马
童Ss 儿童；姓 童叟无欺
凌Lu 升高，凌云 凌云壮志
毕Ss 完毕，完全；姓
单Ss 姓
季Ss 季节；排行末位；姓
裴Ss 姓
霍Ss 迅速；姓 磨刀霍霍
涂Ls 涂抹；姓 一败涂地
成Bb 成功，完成 功成名就
苗Ss 幼苗；姓 苗而不秀
谷Ss 山谷；姓 虚怀若谷
盛Sb 兴盛，盛大 盛情难却
曲Ds 弯曲；乐曲；姓 曲高和寡
翁Ss 老翁；姓 塞翁失马
冉Ds 冉冉，渐进；姓
骆Ls 骆驼；姓
蓝Sg 蓝色 蓝田生玉
路Ls 道路；姓 路不拾遗
游Zs 游玩，游历；姓
辛Ds 辛苦；天干第八位；姓 千辛万苦
华Su 繁华，光彩 春华秋实
喻Ls 比喻，明白；姓 家喻户晓
明Lu 光明，明白 明察秋毫
云Sg水 云彩 平步青云
海Lb 海洋，宽广 海纳百川
宫Ss 宫殿；姓
官Ss 官员；姓
司Bs 主管，掌管；姓 各司其职
上Ds 上面，上等 蒸蒸日上
诸Ls 众多，各个；姓 诸如此类
东Db木 东方 紫气东来
皇Ss 皇帝；盛大 富丽堂皇
甫Ds 古代男子美称；姓
慕Ss 仰慕，思慕；姓
容Sg 容貌；包容 从容不迫
令Ss 命令；美好；姓
狐Ls 狐狸 狐假虎威
尉Ls 古代官名；复姓尉迟
迟Bs 缓慢，迟到；姓 姗姗来迟
公Ss 公正，公众 大公无私
长Ds 生长，长辈；复姓长孙 拔苗助长
宇Sb 屋宇，宇宙 气宇轩昂
徒Ls 徒弟；徒然 家徒四壁
端Lb 端正，端庄
木Ds 树木；姓 木已成舟
独Ls 独自，唯一 独一无二
孤Ls 孤单 孤掌难鸣
南Ss火 南方 南征北战
西Ds金 西方 东张西望
门Ds 门户；姓 门庭若市
百Ss 数目，众多 百花齐放
里Ds 邻里，里程 一日千里
呼Ls 呼唤 呼之欲出
延Bs 延长；姓 延年益寿
俟Ls 复姓万俟
轩Lb 高大；有窗的长廊 轩然大波
辕Ls 车辕；复姓轩辕 南辕北辙
澹Ls 复姓澹台
台Ss 台阶，高台；姓 近水楼台
拓Ls 开拓；复姓拓跋
跋Ls 跋涉；复姓拓跋 跋山涉水
闻Bs 听见；名声；姓 闻鸡起舞
人Ds 人 人寿年丰
离Ss 离开；复姓钟离 悲欢离合
宗Ss 祖宗，宗旨；姓
政Ls 政务；复姓宗政
濮Ls 古水名；复姓濮阳
太Ds 极，大；复姓太史
屠Bs 宰杀；姓
冶Ls 冶炼；复姓公冶
赫Ls 显赫；复姓赫连
连Bs 连接；姓
阳Lu火 太阳，阳光 阳春白雪
赖Ls 依赖；姓
洪Lb 大，洪水 洪福齐天
尤Ds 尤其；姓 怨天尤人
管Ss 管理；管子；姓 管中窥豹
祁Ls 盛大；姓
时Ls 时光，时机；姓 时来运转
牟Ss 姓
卜Ds 占卜；姓
费Ss 费用；姓
靳Ls 姓
甄Ls 甄别；姓
项Ls 颈后；项目；姓
席Bs 席位；姓 座无虚席
卫Ds 保卫；姓
屈Bs 弯曲；屈服；姓 首屈一指
鲍Ls 姓
隋Ls 朝代名；姓
景Sb 景色，景仰 景星庆云
楚Ss 清楚；古国名；姓 楚楚动人
闵Bs 姓
桂Lg 桂花 蟾宫折桂
柴Ss 柴火；姓 骨瘦如柴
饶Ls 富饶；姓
戚Bs 亲戚；忧愁；姓 休戚与共
车Ds 车；姓 车水马龙
伊Lg 彼，他；姓
艾Sg 艾草；美好 方兴未艾
米Ds 米；姓
卓Sb 卓越，高明 卓尔不群
蒙Ss 蒙昧；蒙受；姓
鞠Ls 鞠躬；姓 鞠躬尽瘁
农Ds 农业；姓
全Su 完全，齐全 十全十美
苟Ss 苟且；姓
邬Ls 姓
巫Ds 巫师；姓
冷Ls 寒冷；姓
晏Ss 晚；安宁；姓
柏Lb 柏树 松柏后凋
应Bs 应该，回应；姓
房Bs 房屋；姓
古Ss 古老；姓 古色古香
吉Su 吉祥 吉祥如意
缪Ls 姓
解Ls 姓；又读jiě，分开
仇Ls 姓
区Bs 姓；又读qū，区域
朴Ls 姓
查Ss 姓；又读chá，检查
穆Ls 恭敬，庄严；姓
萧Ss 冷落；姓
滕Ls 古国名；姓
皮Ds 皮肤；姓
卞Ss 急躁；姓
禹Ds 夏禹；姓
贝Ds 贝壳；姓
谈Ls 谈论；姓 谈笑风生
娄Ss 星宿名；姓
麻Bs 麻；姓
刁Ds 刁钻；姓
虞Bs 忧虑；姓
井Ds 水井；姓 井井有条
宣Ss 宣扬；姓
郁Ls 茂盛；姓 郁郁葱葱
杭Ls 杭州；姓
封Ls 封闭；姓
储Zs 储蓄；姓
乌Ds 乌鸦；姓 爱屋及乌
巴Ds 盼望；姓
仲Ls 排行第二；姓
栾Ss 栾树；姓
厉Bs 严厉；姓 再接再厉
祖Ls 祖先；姓
束Ds 捆绑；姓 束手无策
印Ls 印章；姓
宿Ss 住宿；姓
蒲Ss 菖蒲；姓 蒲柳之姿
姬Ls 古代对妇女的美称；姓
桑Ss 桑树；姓 沧桑巨变
池Ls 水池；姓
党Ss 党派；姓
阎Bs 里巷的门；姓
茹Ss 吃；姓 含辛茹苦
边Bs 边缘；姓
衡Zs 衡量；姓
满Ls 满足；姓 心满意足
匡Bs 纠正；姓
沙Ls 沙子；姓
师Ls 老师；姓 为人师表
巩Ls 巩固；姓
敖Ls 游逛；姓
寇Ss 强盗；姓
简Ss 简单；姓 简明扼要
丰Ds 丰富；姓 丰衣足食
相Ls 互相；姓 相敬如宾
权Ls 权力；姓
盖Ss 姓；又读gài，遮盖
荆Ss 荆棘；姓 披荆斩棘
戈Ds 古代兵器；姓 枕戈待旦
居Bs 居住；姓
步Ss 脚步；姓 步步为营
都Ls 首都；姓
鄂Ls 湖北别称；姓
咸Bs 全，都；姓
索Ss 绳索；姓
雍Ss 和谐；姓 雍容华贵
冀Xs 希望；姓
瞿Ss 姓
习Ds 学习；姓
斌Lb 文质兼备，文武双全
伟Lb 高大，卓越 丰功伟绩
刚Lb 坚强，刚毅 刚正不阿
勇Sb 勇敢，有胆量 智勇双全
毅Lb 果断，意志坚定 毅然决然
俊Lb 才智出众，容貌秀美 英俊潇洒
峰Lb 高耸的山顶 峰回路转
强Lb 强健，有力 自强不息
军Sb 军队 千军万马
平Db 平安，公平 平步青云
辉Lb火 光辉，照耀 金碧辉煌
力Db 力量，能力 同心协力
永Db 长久，永远 永结同心
健Lb 强健，健康 健步如飞
世Db 世代，人间 世外桃源
广Db 宽阔，广博 见多识广
志Sb 志向，意志 有志竟成
义Db 正义，道义 义不容辞
兴Sb 兴盛，兴起 兴高采烈
良Db 善良，优良 良师益友
山Db 山 山清水秀
仁Lb 仁爱，仁厚 仁至义尽
波Lb 波浪 波澜壮阔
贵Sb 尊贵，珍贵 富贵荣华
福Lu 幸福，福气 福如东海
生Db 生长，生机 生机勃勃
元Sb 开始，第一 一元复始
国Qb 国家 国色天香
胜Lb 胜利，优美 引人入胜
学Sb 学习，学问 学富五车
祥Lb 吉祥 龙凤呈祥
才Db 才能 才高八斗
发Db 发展，发达 意气风发
利Lb 顺利，利益 大吉大利
飞Db 飞翔 突飞猛进
彬Zb 文雅，文质兼备 文质彬彬
富Sb 富裕 富国强兵
顺Lb 顺利 一帆风顺
信Lb 诚信 言而有信
杰Sb 杰出，才能出众 人杰地灵
涛Lb 大波浪 惊涛骇浪
昌Sb 兴盛 繁荣昌盛
星Su 星辰 星光灿烂
光Sb火 光明，光彩 光彩夺目
天Db 天空，自然 天道酬勤
达Bb 通达，显达 四通八达
岩Sb 岩石，山崖
中Db 中正，中心 百发百中
茂Sb 茂盛 根深叶茂
进Bb 前进，上进 循序渐进
坚Sb 坚定，坚固 坚定不移
和Lu 和睦，和平 和风细雨
彪Lb 小老虎；文采焕发 彪炳千古
博Lb 广博，丰富 博大精深
诚Lb 真诚 精诚所至
先Sb 先行，在前 身先士卒
敬Lb 尊敬 相敬如宾
震Sb 震动，威震 震古烁今
振Lb 振作，振兴 振奋人心
壮Lb 强壮，雄壮 壮志凌云
群Lb 众多；超群 超群绝伦
豪Sb 豪杰，豪迈 豪情壮志
邦Lb 国家 安邦定国
承Db 承担，继承 承前启后
乐Du 快乐 助人为乐
绍Lb 继承 克绍箕裘
功Lb 功绩，功劳 功德无量
松Lb 松树 苍松翠柏
善Sb 善良，擅长 与人为善
厚Bb 厚道，深厚 得天独厚
庆Bb 喜庆，庆贺 普天同庆
磊Pb 石头多；胸怀坦荡 光明磊落
民Db 百姓 国泰民安
裕Lb 富足，宽裕
河Lb 河流 气壮山河
哲Sb 明智，智慧 明哲保身
超Bb 超越，出众 超凡脱俗
浩Lb 浩大，广阔 浩然正气
亮Sb 明亮 心明眼亮
谦Lb 谦虚 谦谦君子
奇Sb 奇特，出众 出奇制胜
翰Lb 羽毛；文辞
朗Lb 明朗，响亮 豁然开朗
伯Lb 兄长，排行第一 伯仲之间
宏Sb 宏大，远大 宏才大略
言Db 言语 一言九鼎
鸣Lb 鸟叫；闻名 一鸣惊人
朋Lb 朋友 高朋满座
梁Sb 房梁；栋梁 栋梁之材
栋Lb 房屋的正梁 雕梁画栋
维Lb 维护，思维 维妙维肖
启Bb 开启，启发
克Sb 能够，克服 克己奉公
伦Lb 伦理，同类 天伦之乐
翔Lb 飞翔 龙翔凤翥
旭Bb 初升的太阳 旭日东升
鹏Lb 大鹏鸟 鹏程万里
泽Lb 恩泽，水泽
晨Su 清晨 晨钟暮鼓
辰Bb土 时辰，星辰 良辰美景
建Bb 建立，建设 建功立业
家Sb 家庭 成家立业
致Lb 达到；情致 学以致用
树Zb 树木；树立 树大根深
炎Sb 炎热，火光 炎黄子孙
德Lb 品德，德行 德才兼备
行Lb 行走；品行 行云流水
泰Sb 平安，安泰 泰然自若
雄Lb 雄壮，杰出 雄才大略
琛Lb 珍宝
钧Lb 古代重量单位 雷霆万钧
冠Sb 帽子；第一 冠绝一时
策Sb 计策 出谋划策
腾Lb 奔腾，上升 龙腾虎跃
楠Lb 楠木
榕Lb 榕树
航Lb水 航行
弘Lb 弘扬，广大
皓Lb 洁白，明亮 皓月当空
睿Sb 睿智，通达
铭Lb 铭记，铭刻 刻骨铭心
锋Lb 锋芒，先锋 锋芒毕露
锐Lb 锐利，锐气 养精蓄锐
鑫Pb 财富兴盛
骏Lb 良马；才俊
驰Lb 奔驰 风驰电掣
昊Sb 广大的天 昊天罔极
晟Sb 光明，兴盛
晖Lb 阳光 春晖寸草
昱Sb 明亮，日光
煜Lb 照耀，明亮
炜Lb 光明，光彩
烨Lb 火光盛，光辉灿烂
熙Sb 光明，和乐 熙熙攘攘
焕Lb 光亮，鲜明 焕然一新
峻Lb 高大，严峻
崇Sb 崇高，尊重 崇山峻岭
嵩Sb 高山，嵩山
坤Lb 大地 扭转乾坤
城Lb 城市，城墙 众志成城
培Lb 培养，培育
基Sb 根基，基础
森Pb 树木繁盛 森罗万象
林Lu 树林 林林总总
杉Lb 杉树
楷Lb 楷模，楷书
彰Lb 彰显，明显 相得益彰
瀚Lb 广大，浩瀚
源Lb 源头 源远流长
澄Lb 清澈 澄思渺虑
润Lu 滋润，润泽 珠圆玉润
渊Lb 深水；渊博 渊渟岳峙
淳Lb 淳朴，淳厚
泉Sb 泉水
汉Lb 汉族；男子汉
沐Lu 沐浴，蒙受 沐雨栉风
霖Sb 甘霖，久下的雨
霆Sb 雷霆 雷霆万钧
逸Bu 安逸，超逸 一劳永逸
远Bb 远大，深远 远见卓识
迪Bb 启迪，开导
铮Lb 金属相击声 铁骨铮铮
子Du水 子女，对人的美称 莘莘学子
思Su 思考，思念 思如泉涌
心Du 心，心意 心心相印
凡Du 平凡；凡是 非同凡响
然Su 如此，对 井然有序
初Lu 开始，初心 初出茅庐
一Du 数目，专一 一心一意
秀Sg 秀丽，优秀 秀外慧中
娟Lg 秀美
英Su 精华；英才 英姿飒爽
慧Xg 聪慧，智慧 慧眼识珠
巧Lg 灵巧，巧妙 心灵手巧
美Sg 美好，美丽 尽善尽美
娜Zg 柔美 婀娜多姿
静Lg 安静，沉静 静如处子
淑Lg 贤淑，美好 淑人君子
惠Sg 恩惠；柔顺 惠而不费
珠Lg 珍珠 珠联璧合
翠Sg 翠绿，翠鸟 青翠欲滴
雅Lg 文雅，高雅 雅俗共赏
芝Sg 芝草，芝兰 芝兰玉树
玉Dg 玉石，美好 冰清玉洁
萍Sg 浮萍 萍水相逢
红Lg火 红色，喜庆 红装素裹
玲Lg 玉声；玲珑 小巧玲珑
芬Sg 芳香
芳Sg 芳香，美好 流芳百世
燕Xg 燕子 燕语莺声
彩Lg 色彩，光彩 丰富多彩
春Sg木 春天 春暖花开
菊Sg 菊花
凤Bg 凤凰 凤毛麟角
洁Lg 洁净，纯洁 洁身自好
琳Lg 美玉 琳琅满目
素Sg 白色，朴素 我行我素
莲Sg 莲花 步步莲花
真Sg 真诚，真实 真心实意
环Lg 玉环；环绕
雪Sg 雪，洁白 雪中送炭
荣Xu 荣耀，繁茂 欣欣向荣
爱Xg 爱护，爱慕 爱才如命
霞Sg 彩霞
香Sg 芳香 鸟语花香
月Dg水 月亮 花好月圆
莺Xg 黄莺
媛Lg 美女
艳Lg 艳丽 争奇斗艳
瑞Lu 吉祥
佳Lg 美好 渐入佳境
嘉Su 美好，嘉许 嘉言懿行
琼Lg 美玉 琼浆玉液
珍Lg 珍宝，珍贵 如数家珍
莉Sg 茉莉
璐Lg 美玉
琦Lg 美玉；珍奇
晶Pg 明亮，晶莹
妍Lg 美丽 百花争妍
茜Sg 茜草；红色
秋Lg金 秋天 一日三秋
珊Lg 珊瑚
锦Lg 锦缎，华美 锦上添花
黛Sg 青黑色的画眉颜料
青Su木 青色 青出于蓝
倩Lg 美好，俊俏
婷Lg 美好，姿态秀美
婉Lg 柔顺，委婉
娴Lg 文雅，熟练
瑾Lg 美玉 怀瑾握瑜
颖Lg 聪慧，出众 脱颖而出
露Sg 露水
瑶Lg 美玉
怡Lg 愉快，和悦 心旷神怡
雁Bg 大雁 沉鱼落雁
蓓Sg 花蕾
仪Lg 仪表，仪态 仪态万方
荷Sg 荷花
丹Dg 红色；赤诚 一片丹心
蓉Sg 芙蓉
君Su 君子 正人君子
琴Sg 琴 琴瑟和鸣
蕊Sg 花蕊
薇Sg 蔷薇，紫薇
菁Sg 精华 去芜存菁
梦Sg 梦，梦想
岚Sg 山间的雾气
馨Sg 芳香
韵Lg 韵味，风韵 风韵犹存
咏Lg 吟咏，歌颂
澜Lg 波澜 力挽狂澜
纯Lg 纯洁，纯粹 炉火纯青
悦Lg 喜悦 心悦诚服
冰Lg 冰，冰清 冰雪聪明
琬Lg 美玉
茗Sg 茶
希Su 希望，稀少
滢Lg 清澈
馥Lg 香气
筠Sg 竹子，竹皮
柔Sg 柔和，温柔 柔情似水
凝Lg 凝聚，专注
晓Lu 天亮；知晓 晓之以理
欣Lg 欣喜 欣喜若狂
枫Lg 枫树
芸Sg 芸香；众多 芸芸众生
菲Sg 花草芳香
依Lg 依靠，依恋 依依不舍
宜Sg 适宜 因地制宜
可Bg 可以，可爱 可圈可点
丽Sg 美丽 风和日丽
妮Lg 女孩
萱Sg 萱草，忘忧草
雯Sg 有花纹的云彩
紫Sg火 紫色 万紫千红
蝶Lg 蝴蝶
菡Sg 荷花
涵Lu 包容，涵养
溪Lg 溪流
沁Lg 渗入 沁人心脾
漫Lg 漫长；烂漫 天真烂漫
潇Lu 潇洒
汐Lg 夜间的潮水
淇Lg 淇水
涓Lg 细小的水流 涓涓细流
漪Lg 水波纹
湘Zg 湖南的别称
霏Sg 雨雪纷飞
敏Lg 敏捷，聪敏 敏而好学
妙Lg 美妙，奇妙 妙笔生花
若Su 如，好像 大智若愚
诗Lg 诗歌 诗情画意
语Lg 语言 甜言蜜语
婧Lg 女子有才
姝Lg 美好，美女
嫣Lg 美好，娇艳 姹紫嫣红
娇Lg 娇美，娇嫩
姿Sg 姿态，姿容 千姿百态
琪Lg 美玉
瑜Lg 美玉 瑕不掩瑜
璇Lg 美玉
彤Lg 红色
婕Lg 美好
晴Lg 晴天
昕Lg 黎明，拂晓
曦Lg 晨光
雨Du 雨 风调雨顺
霄Su 云霄 九霄云外
清Lu 清澈，清白 清风明月
羽Lg 羽毛 羽毛未丰
毓Lg 养育，孕育
盈Sg 充满，丰盈
宛Sg 宛如，曲折
优Lu 优秀，优美 品学兼优
音Sg 声音 余音绕梁
"""

# Surname readings where Unihan's kMandarin gives the common word's reading instead.
READING = {'单': 'shàn', '曾': 'zēng', '解': 'xiè', '仇': 'qiú', '查': 'zhā', '区': 'ōu', '朴': 'piáo',
           '尉': 'yù', '长': 'zhǎng', '俟': 'qí', '覃': 'qín', '缪': 'miào', '任': 'rén', '翟': 'zhái',
           '纪': 'jǐ', '澹': 'tán', '盖': 'gě', '贾': 'jiǎ', '罗': 'luó', '卜': 'bǔ',
           '子': 'zǐ', '拓': 'tuò', '都': 'dū'}
JIEGOU = dict(D='独体结构', L='左右结构', S='上下结构', Z='左中右结构', X='上中下结构',
              B='半包围结构', Q='全包围结构', P='品字结构')
# Kangxi radical number -> element; the rest goes by the initial (五音).
RAD_WX = {}
for wx, rads in (('水', '85 15 173'), ('木', '75 140 115 118 120 119'), ('火', '86 72 61'),
                 ('土', '32 46 112 102 170 163'), ('金', '167 96 18 62 106')):
    for r in rads.split():
        RAD_WX[r] = wx
INITIAL_WX = [('zh', '金'), ('ch', '金'), ('sh', '金'), ('b', '水'), ('p', '水'), ('m', '水'), ('f', '水'),
              ('d', '火'), ('t', '火'), ('n', '火'), ('l', '火'), ('g', '木'), ('k', '木'), ('h', '木'),
              ('j', '金'), ('q', '金'), ('x', '金'), ('z', '金'), ('c', '金'), ('s', '金'), ('r', '金')]
# Radicals written in their side form when they stand at the side (L/Z), or always.
SIDE = {'9': '亻', '18': '刂', '61': '忄', '64': '扌', '85': '氵', '94': '犭', '113': '礻', '145': '衤'}
ALWAYS = {'140': '艹', '162': '辶', '163': '阝', '170': '阝', '130': '月', '66': '攵', '122': '罒',
          '87': '爫', '125': '耂'}
TONES = {'\u0304': 1, '\u0301': 2, '\u030c': 3, '\u0300': 4}
U = '/usr/share/unicode/'
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'naming.db')


def unihan(chars):
    want = {'U+%X' % ord(c): c for c in chars}
    info = {c: {} for c in chars}
    for path in glob.glob(U + 'Unihan_*.txt.bz2'):
        for line in bz2.open(path, 'rt', encoding='utf-8'):
            parts = line.rstrip('\n').split('\t')
            if len(parts) == 3 and parts[0] in want and parts[1] in ('kMandarin', 'kTotalStrokes', 'kRSUnicode'):
                info[want[parts[0]]][parts[1]] = parts[2].split()[0]
    return info


def main():
    rows = []
    for line in DATA.strip().split('\n'):
        head, desc, *idiom = line.split()
        rows.append((head[0], head[1], head[2], head[3:], desc, idiom[0] if idiom else '无'))
    chars = [r[0] for r in rows]
    assert len(chars) == len(set(chars)), [c for c in chars if chars.count(c) > 1]
    info = unihan(chars)
    radicals = {}
    for line in open(U + 'CJKRadicals.txt', encoding='utf-8'):
        if line.strip() and not line.startswith('#'):
            num, _, ideo = [p.strip() for p in line.split(';')]
            radicals[num] = chr(int(ideo, 16))
    zi = {}
    for ch, st, sex, wx, desc, idiom in rows:
        u = info[ch]
        py = READING.get(ch, u['kMandarin'])
        tone = max([TONES.get(m, 0) for m in unicodedata.normalize('NFD', py)])
        rad = u['kRSUnicode'].split('.')[0]
        base = rad.rstrip("'")
        bushou = radicals[rad]
        if base in ALWAYS or (base in SIDE and st in 'LZ' and ch != bushou):
            bushou = ALWAYS.get(base) or SIDE[base]
        if base == '96' and ch != '玉':
            bushou = '王'
        if base == '86' and ch in '然熙熊焦燕':
            bushou = '灬'
        bushou = '衤' if ch == '初' else {'黃': '黄', '靑': '青', '戶': '户'}.get(bushou, bushou)
        if not wx:
            wx = RAD_WX.get(base) or next((w for i, w in INITIAL_WX if py.startswith(i)), '土')
        zi[ch] = (ch, py, wx, int(u['kTotalStrokes']), bushou, JIEGOU[st], tone, desc, idiom, int(sex != 's'), sex)

    # Given names: every name character alone, and pairs of them, per sex; rows in a fixed
    # shuffled order so that each query's first 300 rows are varied.
    rnd = random.Random(81)
    names = []
    for sex, ok in ((0, 'bu'), (1, 'gu')):
        pool = [c for c in chars if zi[c][10] in ok]
        singles = pool[:]
        rnd.shuffle(singles)
        pairs = [a + b for a in pool for b in pool if a != b]
        rnd.shuffle(pairs)
        names += [(n, sex) for n in singles] + [(n, sex) for n in pairs[:2400]]
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.execute('create table zi (name text primary key, pinyin text, wuxing text, bihua integer, bushou text, '
               'jiegou text, shengdiao integer, description text, chengyu text, ming integer)')
    db.executemany('insert into zi values (?,?,?,?,?,?,?,?,?,?)', [z[:10] for z in zi.values()])
    db.execute('create table mingzi (id integer primary key, name text, sex integer, count integer, '
               'jin integer, mu integer, shui integer, huo integer, tu integer)')
    db.executemany('insert into mingzi values (?,?,?,?,?,?,?,?,?)',
                   [(i + 1, n, sex, len(n)) + tuple(int(any(zi[c][2] == w for c in n)) for w in '金木水火土')
                    for i, (n, sex) in enumerate(names)])
    db.commit()

    print('%d characters, %d names' % (len(zi), len(names)))
    db.close()


if __name__ == '__main__':
    main()
